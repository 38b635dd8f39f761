/*
 * Lets a user replace the account's phone number by requesting an SMS code for a new number,
 * entering it, and submitting it to the server, which answers with a new token. initView wires the
 * focus underlines, the countdown view, the keyboard watcher and a reactive rule for the OK
 * button's enabled state; the subscription it creates is released in onDestroy. Tapping the
 * countdown view checks the number and calls getSmsCode, which starts a 60-second countdown on
 * success. The OK button repeats the number checks, adds a six-character code check and then calls
 * changePhoneNum. Keyboard callbacks slide the body up, or back down, so the fields stay visible.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.KeyboardWatcher;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.CountDownTextView;
import com.talveno.haoshuimian.view.PhoneEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import xyz.bboylin.universialtoast.UniversalToast;

public class ChangePhoneActivity extends BaseActivity implements KeyboardWatcher.SoftKeyboardStateListener
{

    @BindView( R.id.tv_count_down )
    CountDownTextView tv_count_down;
    @BindView( R.id.et_tel )
    PhoneEditText     et_tel;
    @BindView( R.id.et_validate_code )
    EditText          et_validate_code;
    @BindView( R.id.body )
    ConstraintLayout  body;
    @BindView( R.id.tv_title )
    TextView          tv_title;
    @BindView( R.id.divider_phone )
    View              divider_phone;
    @BindView( R.id.divider_validate_code )
    View              divider_validate_code;
    @BindView( R.id.btn_ok )
    Button            btn_ok;
    /**
     * Holds the combineLatest subscription made in initObservable; onDestroy calls dispose on it
     * unconditionally, so it relies on initView having run first.
     */
    private Disposable disposable;
    /**
     * Screen height in pixels, read once in initView and stays 0 until then; onSoftKeyboardOpened
     * measures the space below the body against it.
     */
    private int        screenHeight = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected void initView() {
        hideTitleBar();
        initCountDownView();
        screenHeight = this.getResources( ).getDisplayMetrics( ).heightPixels;
        // Watches the content root; the activity registers itself further down, so keyboard open
        // and close events reach onSoftKeyboardOpened and onSoftKeyboardClosed.
        KeyboardWatcher softKeyboardStateWatcher = new KeyboardWatcher( findViewById( android.R.id.content ) );

        // The phone field's underline turns black while the field has focus and returns to the
        // lighter color when focus leaves; the code field below does the same with its own
        // divider.
        et_tel.setListener( new PhoneEditText.Listener( )
        {
            @Override
            public void onFocusChange( View v , boolean hasFocus ) {

                if( hasFocus ) {
                    divider_phone.setBackgroundColor( Color.BLACK );
                } else {
                    divider_phone.setBackgroundColor( Color.parseColor( "#C5C4CF" ) );
                }

            }
        } );
        et_validate_code.setOnFocusChangeListener( new View.OnFocusChangeListener( )
        {
            @Override
            public void onFocusChange( View v , boolean hasFocus ) {
                if( hasFocus ) {
                    divider_validate_code.setBackgroundColor( Color.BLACK );
                } else {
                    divider_validate_code.setBackgroundColor( Color.parseColor( "#C5C4CF" ) );
                }
            }
        } );

        softKeyboardStateWatcher.addSoftKeyboardStateListener( this );

        initObservable( );
    }

    // Enables the OK button only when both the phone number and the code are filled in
    private void initObservable() {
        // Each Observable.create registers a TextWatcher when subscribed and emits the trimmed
        // text on every change; neither stream ever completes, so both live until disposed.
        Observable<String> telObservable = Observable.create( new ObservableOnSubscribe<String>( )
        {
            @Override
            public void subscribe( final ObservableEmitter<String> e ) throws Exception {
                et_tel.addTextChangedListener( new TextWatcher( )
                {
                    @Override
                    public void beforeTextChanged( CharSequence s , int start , int count , int after ) {

                    }

                    @Override
                    public void onTextChanged( CharSequence s , int start , int before , int count ) {
                        String tel = s.toString( ).trim( );

                        e.onNext( tel );
                    }

                    @Override
                    public void afterTextChanged( Editable s ) {

                    }
                } );
            }
        } );

        Observable<String> codeObservable = Observable.create( new ObservableOnSubscribe<String>( )
        {
            @Override
            public void subscribe( final ObservableEmitter<String> e ) throws Exception {
                et_validate_code.addTextChangedListener( new TextWatcher( )
                {
                    @Override
                    public void beforeTextChanged( CharSequence s , int start , int count , int after ) {

                    }

                    @Override
                    public void onTextChanged( CharSequence s , int start , int before , int count ) {
                        String code = s.toString( ).trim( );
                        e.onNext( code );
                    }

                    @Override
                    public void afterTextChanged( Editable s ) {

                    }
                } );

            }
        } );

        // combineLatest emits only after both fields have emitted at least once, then re-evaluates
        // on every later change; for example, typing a number leaves the button untouched until
        // the code field is also edited, and a pair of "x" and "" then gives false.
        disposable = Observable.combineLatest( telObservable , codeObservable , new BiFunction<String, String, Boolean>( )
        {
            @Override
            public Boolean apply( String tel , String code ) {
                return !TextUtils.isEmpty( tel ) && !TextUtils.isEmpty( code );
            }
        } ).subscribe( new Consumer<Boolean>( )
        {
            @Override
            public void accept( Boolean aBoolean ) {
                btn_ok.setEnabled( aBoolean );

            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy( );
        // Stops the combined stream so the text watchers no longer push values into btn_ok after
        // destruction.
        disposable.dispose( );
    }

    private void initCountDownView() {
        // Configures the countdown view through chained setters: the idle label, the prefix and
        // suffix around the remaining time, one-second units, and listeners that switch the text
        // color when the countdown starts and restore it when it finishes.
        tv_count_down.setNormalText( "获取验证码" ).setCountDownText( "已发送(" , "s)" ).setCloseKeepCountDown( false ).setCountDownClickable( false )
                .setShowFormatTime( false ).setIntervalUnit( TimeUnit.SECONDS ).setOnCountDownStartListener( new CountDownTextView.OnCountDownStartListener( )
        {
            @Override
            public void onStart() {
                tv_count_down.setTextColor( Color.parseColor( "#BABABA" ) );
            }
        } ).setOnCountDownTickListener( new CountDownTextView.OnCountDownTickListener( )
        {
            @Override
            public void onTick( long time ) {

            }
        } ).setOnCountDownFinishListener( new CountDownTextView.OnCountDownFinishListener( )
        {
            @Override
            public void onFinish() {
                tv_count_down.setTextColor( Color.parseColor( "#AF8FFF" ) );
            }
        } ).setOnClickListener( new View.OnClickListener( )
        {
            @Override
            public void onClick( View v ) {

                // Same number checks as onOkClick: empty first, then an exact length of 11
                // characters; either failure shows a centered warning and sends no request.
                String tel = et_tel.getTextString( );
                if( TextUtils.isEmpty( tel ) ) {
                    UniversalToast.makeText( ChangePhoneActivity.this , "请输入手机号" , Toast.LENGTH_SHORT ).setGravity( Gravity.CENTER , 0 , 0 ).showWarning( );

                    return;
                }
                if( tel.length( ) != 11 ) {
                    UniversalToast.makeText( ChangePhoneActivity.this , "手机号不合法" , Toast.LENGTH_SHORT ).setGravity( Gravity.CENTER , 0 , 0 ).showWarning( );
                    return;
                }

                getSmsCode( tel );
            }
        } );

    }

    private void getSmsCode( String tel ) {
        // The request carries the MD5 of the device id plus the phone number; the countdown and
        // the focus move happen only in onSuccessful, so a failed request leaves the view ready to
        // try again.
        RetrofitSingleton.get( ).GetSmSCode( SafeUtils.MD5(CommentUtil.getDeviceId( App.getInstance( ))),tel ).enqueue( new HsmCallback<Void>( )
        {
            @Override
            public void onSuccessful( Call<Void> call , Void response ) {
                UniversalToast.makeText( ChangePhoneActivity.this , "短信已发送" , Toast.LENGTH_SHORT ).setGravity( Gravity.CENTER , 0 , 0 ).showSuccess( );
                // 60 units of the SECONDS interval set in initCountDownView.
                tv_count_down.startCountDown( 60 );
                et_validate_code.requestFocus( );
            }

            @Override
            public void onFail( Call<Void> call , Throwable t ) {
                // Runs the base callback's failure handling before showing the error toast.
                super.onFail( call , t );

                UniversalToast.makeText( ChangePhoneActivity.this , "获取验证码失败,请稍后重新获取" , Toast.LENGTH_SHORT ).setGravity( Gravity.CENTER , 0 , 0 ).showError( );
            }
        } );
    }

    @OnClick( {R.id.iv_close , R.id.btn_ok} )
    public void onClick( View v ) {
        // Both ids reach this method through the click listeners attached in the binding class.
        switch( v.getId( ) ) {
            case R.id.iv_close:
                finish( );
                break;
            case R.id.btn_ok:
                onOkClick( );
                break;
        }
    }

    private void onOkClick() {
        // Validation runs in full even though btn_ok is enabled only when both fields are
        // non-empty, because that enabled rule checks neither length.
        String tel = et_tel.getTextString( );

        if( TextUtils.isEmpty( tel ) ) {
            UniversalToast.makeText( ChangePhoneActivity.this , "请输入手机号" , Toast.LENGTH_SHORT ).setGravity( Gravity.CENTER , 0 , 0 ).showWarning( );
            return;
        }

        if( tel.length( ) != 11 ) {
            UniversalToast.makeText( ChangePhoneActivity.this , "手机号不合法" , Toast.LENGTH_SHORT ).setGravity( Gravity.CENTER , 0 , 0 ).showWarning( );
            return;
        }

        String code = et_validate_code.getText( ).toString( ).trim( );

        if( TextUtils.isEmpty( code ) ) {
            UniversalToast.makeText( ChangePhoneActivity.this , "请输入短信验证码" , Toast.LENGTH_SHORT ).setGravity( Gravity.CENTER , 0 , 0 ).showWarning( );
            return;
        }

        // The code must be exactly 6 characters after trimming; for example, "12345" is rejected
        // here before any request is made.
        if( code.length( ) != 6 ) {
            UniversalToast.makeText( ChangePhoneActivity.this , "短信验证码长度不正确" , Toast.LENGTH_SHORT ).setGravity( Gravity.CENTER , 0 , 0 ).showWarning( );
            return;
        }

        changePhoneNum( code );

    }

    private void changePhoneNum( String code ) {
        // Only the success path is overridden, so a failure gets just the base HsmCallback
        // handling.
        RetrofitSingleton.get( ).ChangePhoneNumber(SafeUtils.MD5(CommentUtil.getDeviceId( App.getInstance( ))), code ).enqueue( new HsmCallback<String>( )
        {
            @Override
            public void onSuccessful( Call<String> call , String response ) {

                // The server's response string becomes the new user token, both in memory and in
                // the "utoken" preference, before RESULT_OK is returned to the caller.
                App.getUserData( ).setUtoken( response );
                UserSPUtil.put( "utoken" , response );
                UniversalToast.makeText( ChangePhoneActivity.this , "手机号修改成功" , Toast.LENGTH_SHORT ).setGravity( Gravity.CENTER , 0 , 0 ).showSuccess( );
                setResult( RESULT_OK );
                finish( );
            }
        } );
    }

    @Override
    public void finish() {
        super.finish( );
        // Every exit, whether from the close button or after a successful change, plays the ac_no
        // and ac_down transition.
        overridePendingTransition( R.anim.ac_no , R.anim.ac_down );
    }

    // Shifts the body up when the keyboard would cover it
    @Override
    public void onSoftKeyboardOpened( int keyboardHeightInPx ) {
        int[] location = new int[2];

        body.getLocationOnScreen( location );

        int x = location[ 0 ];
        int y = location[ 1 ];

        // The gap is the space between the body's bottom edge and the screen bottom, and the body
        // rises only by the part of the keyboard that exceeds it. For example, screenHeight 1920,
        // y 600 and height 1000 give a gap of 320, so an 800 px keyboard moves the body by -480.
        int gap = screenHeight - ( y + body.getHeight( ) );

        if( keyboardHeightInPx > gap ) {
            // Animates from 0 rather than from the current offset, so a repeated open event
            // restarts the slide from the rest position.
            ObjectAnimator translationY = ObjectAnimator.ofFloat( body , "translationY" , 0.0f , -( keyboardHeightInPx - gap ) );
            translationY.setDuration( 300 );
            translationY.setInterpolator( new AccelerateDecelerateInterpolator( ) );
            translationY.start( );
        }

    }

    @Override
    public void onSoftKeyboardClosed() {
        // Starts from the current translation, so a close that arrives during the opening
        // animation still ends at 0.
        ObjectAnimator translationY = ObjectAnimator.ofFloat( body , "translationY" , body.getTranslationY( ) , 0.0f );
        translationY.setDuration( 300 );
        translationY.setInterpolator( new AccelerateDecelerateInterpolator( ) );
        translationY.start( );
    }

}
