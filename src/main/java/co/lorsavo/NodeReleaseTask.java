package co.lorsavo;

class NodeReleaseTask implements Runnable {
	final NodeMainActivity outer;

	NodeReleaseTask(NodeMainActivity mainActivity)
	{
		outer=mainActivity;
	}
	@Override
	public void run() {
		// Runs persistAll before finalize, then clears the activity's reference to the manager.
		outer.nodeManager.persistAll();
		outer.nodeManager.finalize();
		outer.nodeManager = null;
	}
}
