/*
 * Joins the bodies of all parts of an incoming SMS, skips its first seven characters, keeps only
 * the decimal digits of the rest and posts them on the default EventBus as an "smsCode" event.
 */
package com.talveno.haoshuimian.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;

public class SmsReceiver extends BroadcastReceiver {
	public SmsReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// "pdus" holds one raw PDU per message part. The parts are joined into one body that posts
		// a single event.
		Object[] pdus = (Object[]) bundle.get("pdus");
		StringBuilder body = new StringBuilder();
		for (Object p : pdus) {
			byte[] pdu = (byte[]) p;
			SmsMessage message = SmsMessage.createFromPdu(pdu);
			String msg = message.getMessageBody();// 这便是内容
			String from = message.getOriginatingAddress();
			Log.d("TAG", "from=" + from);
			body.append(msg);
		}
		String fullMsg = body.toString();
		// Math.min keeps substring in range: a 5-character message yields "". Example: "ABCDEFG
		// code 1234." becomes " code 1234.", and then the digits "1234".
		String content = fullMsg.substring(Math.min(7, fullMsg.length()));
		analysisVerify(content);
	}

	private void analysisVerify(String data) {
		char[] mC = data.toCharArray();
		StringBuffer mS = new StringBuffer();
		for (int i = 0; i < mC.length; i++) {
			// Keeps only the characters '0' through '9', in order.
			if (48 <= mC[i] && mC[i] <= 57) {
				mS.append(mC[i]);
			}
		}
		// Posted even when no digits were found, in which case the value is an empty string.
		EventBusModel event = new EventBusModel("smsCode", mS.toString());
		EventBus.getDefault().post(event);
	}
}
