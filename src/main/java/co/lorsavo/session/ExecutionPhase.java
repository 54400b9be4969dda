package co.lorsavo.session;

/**
 * Phase of a task's execution
 * 
 *
 */
public enum ExecutionPhase {
	/**
	 * Before the task is executed
	 */
	BeforeExecute,
	/**
	 * After the task is executed
	 */
	AfterExecute
}
