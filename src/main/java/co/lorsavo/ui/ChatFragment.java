/*
 * Keeps a local chat log as views appended to chatList. Each send adds the typed text as a
 * chat_item view, and each command result adds a chat_item_reply view. The id of the last send is
 * stored in pendingCommandId. A reply is read as UTF-8 from a TokenMessage payload; any other
 * data, or an empty payload, shows the no-response string instead.
 */
package co.lorsavo.ui;

import app.layout.RemoteCommand;
import app.layout.SessionEvent;
import app.layout.TokenMessage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.lorsavo.oneid.LayoutIds;
import co.lorsavo.oneid.StringResources;
import co.lorsavo.oneid.ViewIds;
import co.lorsavo.session.Session;

/**
 * Screen 1: sends the typed text to the node (SEND_MESSAGE) and lists it with the node's reply.
 */
public class ChatFragment extends SessionBaseFragment implements View.OnClickListener {

	private EditText chatText;
	private ViewGroup chatList;

	@Override
	protected int getLayoutId() {
		return LayoutIds.fragment_msg;
	}

	@Override
	public int getTitleId() {
		return StringResources.module_chat;
	}

	@Override
	protected void bindEvent(ViewGroup view, Bundle savedInstanceState) {
		chatText = (EditText) view.findViewById(ViewIds.edtChat);
		chatList = (ViewGroup) view.findViewById(ViewIds.chatList);
		view.findViewById(ViewIds.btnSendMessage).setOnClickListener(this);
	}

	@Override
	protected void onNodeStatusChange(Session session, SessionEvent event, SessionEvent oldEvent,
			boolean notifyChange) {
	}

	/**
	 * An empty text sends nothing.
	 */
	@Override
	public void onClick(View v) {
		String text = chatText.getText().toString().trim();
		// Also returns while no controller is bound, leaving the text in the field so it can be
		// sent later.
		if (text.length() == 0 || nodeController == null)
			return;
		pendingCommandId = nodeController.sendCommandToNode(RemoteCommand.SEND_MESSAGE, text);
		// The outgoing text is shown at once, before any reply arrives.
		addMessage(LayoutIds.chat_item, text);
		chatText.setText("");
	}

	@Override
	public void onCommandResult(RemoteCommand command, long handlerId, Object data) {
		String reply = null;
		if (data instanceof TokenMessage)
			reply = ((TokenMessage) data).getPayload().toStringUtf8();
		// Handles null data, data of another type and an empty payload in the same way.
		if (reply == null || reply.length() == 0)
			reply = getString(StringResources.node_session_chat_no_response);
		addMessage(LayoutIds.chat_item_reply, reply);
	}

	private void addMessage(int layoutId, String text) {
		// Inflating with chatList as parent but attachToRoot false gives the item chatList's
		// layout params; addView then appends it at the end.
		View item = getActivity().getLayoutInflater().inflate(layoutId, chatList, false);
		((TextView) item.findViewById(ViewIds.chat_content)).setText(text);
		chatList.addView(item);
	}
}
