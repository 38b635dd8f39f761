/*
 * Exercises the doctor image-text chat under Robolectric after the login in @Before. Each test
 * opens doctor "1"'s page, taps 图文咨询, launches the JumpActivity that tap requested, and waits for
 * the price line. Incoming messages are fed through receive, which runs the IM kit's
 * received-message interceptor and stores the message locally only when the interceptor does not
 * consume it. The tests then check the stop board, the toast the unpaid chat shows in place of
 * sending, the payment intent, and the contrast of the back and close marks.
 */
package com.talveno.haoshuimian.chatnew.ui;

import static com.talveno.haoshuimian.AppTestSupport.waitFor;
import static com.talveno.haoshuimian.AppTestSupport.waitText;
import static com.talveno.haoshuimian.AppTestSupport.click;
import static com.talveno.haoshuimian.AppTestSupport.nextStarted;
import static com.talveno.haoshuimian.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.chatnew.custom_message.ConsultOpenMessage;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.chat.JumpActivity;
import com.talveno.haoshuimian.modules.chat.TrainHtmlActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The image-text chat with a doctor, opened from the doctor's page: unpaid, and opened by the doctor's consult message. */
@RunWith(RobolectricTestRunner.class)
public class ChatWithDoctorTest {

    @Before
    public void signIn() throws Exception {
        AppTestSupport.login("13700000004");
    }

    @Test
    public void unpaidChatShowsThePriceHoldsMessagesAndBuysTheConsult() {
        JumpActivity chat = openChatWithDoctor1();
        waitText(chat.getWindow().getDecorView(), "王明");
        // The stop board shows while the consult is unpaid.
        assertTrue(chat.findViewById(R.id.ll_stop_board).isShown());

        RongExtension input = chat.findViewById(R.id.rc_extension);
        input.getInputEditText().setText("医生您好");
        click(input.getSendButton());
        // The unpaid chat holds the typed message and answers with this toast instead.
        assertEquals("您的问题已经提交给医生,请耐心等待", ShadowToast.getTextOfLatestToast());

        click(chat.findViewById(R.id.ll_buy));
        Intent toPay = nextStarted(chat);
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        PaymentData pay = toPay.getParcelableExtra("paymentData");
        // The payment carries the consult's purchase type, and its extra JSON names doctor "1".
        assertEquals("ZX_4", pay.getBuytype2());
        assertEquals("1", JSONObject.parseObject(pay.getExtra()).getString("doctorid"));
    }

    @Test
    public void theDoctorsOpenMessageLiftsTheStopBoardAndLetsThePatientWrite() {
        JumpActivity chat = openChatWithDoctor1();
        ConsultOpenMessage opened = new ConsultOpenMessage();
        opened.setContent("医生已接诊;请描述您的问题");
        receive(Message.obtain("doctor1", Conversation.ConversationType.PRIVATE, opened));
        // Only the text after the semicolon is waited for on screen.
        waitText(chat.getWindow().getDecorView(), "请描述您的问题");
        // The open message hides the stop board; the board may hide only after the text shows, so
        // it is polled.
        waitFor(() -> !chat.findViewById(R.id.ll_stop_board).isShown());

        RongExtension input = chat.findViewById(R.id.rc_extension);
        input.getInputEditText().setText("最近总是凌晨三点醒");
        click(input.getSendButton());
        // Once the consult is open, the typed message shows in the chat instead of a toast.
        waitText(chat.getWindow().getDecorView(), "最近总是凌晨三点醒");
    }

    @Test
    public void aMessageFromAnotherDoctorLeavesTheUnpaidChatHeld() {
        JumpActivity chat = openChatWithDoctor1();
        // The message comes from doctor2, not the chat's doctor1, so it does not lift the hold.
        receive(Message.obtain("doctor2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("您好")));

        RongExtension input = chat.findViewById(R.id.rc_extension);
        input.getInputEditText().setText("医生您好");
        click(input.getSendButton());
        assertEquals("您的问题已经提交给医生,请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTitleBarsBackIsAnArrowAndItsGuideReadsAndOpensTheQuestionNotes() {
        JumpActivity chat = openChatWithDoctor1();
        assertTrue(shows(chat.findViewById(R.id.imgback)));
        click(waitText(chat.getWindow().getDecorView(), "提问须知"));
        Intent guide = nextStarted(chat);
        assertEquals(TrainHtmlActivity.class.getName(), guide.getComponent().getClassName());
        // The notes page is told it was opened from the conversation.
        assertEquals("ConversationActivity", guide.getStringExtra("fromWhere"));
        // the notes page closes by a dark ×, not a bare square beside its word 关闭
        TrainHtmlActivity notes = open(TrainHtmlActivity.class, guide);
        assertTrue(shows(notes.findViewById(R.id.train_html_close)));
    }

    /** The mark's ink at 3:1 or more on what is behind it. */
    private static boolean shows(ImageView mark) {
        // calculateContrast gives a ratio from 1 (same colour) to 21 (black on white), and it
        // needs an opaque background colour.
        return ColorUtils.calculateContrast(AppTestSupport.ink(mark.getDrawable()), AppTestSupport.ground(mark)) >= 3;
    }

    private static JumpActivity openChatWithDoctor1() {
        DoctorInfoActivity info = open(DoctorInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity.class).putExtra("doctorid", "1"));
        click(waitText(info.getWindow().getDecorView(), "图文咨询"));
        Intent open = nextStarted(info);
        // The doctor page turns doctorid "1" into the IM target "doctor1".
        assertEquals("doctor1", open.getStringExtra("targetId"));
        JumpActivity chat = open(JumpActivity.class, open);
        waitText(chat.getWindow().getDecorView(), "3个来回/30元");
        return chat;
    }

    /** A message from the doctor arriving as the IM kit hands it over: its interceptor first, then the chat. */
    private static void receive(Message message) {
        // The sender is set to the conversation's target so the message reads as coming from the
        // doctor.
        message.setSenderUserId(message.getTargetId());
        // A true result means the interceptor consumed the message, so it is not stored or shown.
        if (!IMCenter.getInstance().getMessageInterceptor().interceptReceivedMessage(message, 0, false, false)) {
            RongIMClient.getInstance().addLocalMessage(message);
        }
    }
}
