/*
 * Connects ChangePhoneActivity to its layout. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the activity, then attaches debounced click listeners that
 * forward btn_ok and iv_close taps to target.onClick. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may run only once.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.CountDownTextView;
import com.talveno.haoshuimian.view.PhoneEditText;

public class ChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding
{

    /**
     * Non-null from construction until unbind, which also uses it as the marker that the bindings
     * were already cleared.
     */
    private ChangePhoneActivity target;

    /**
     * Kept so unbind can remove the click listeners; this field holds the btn_ok view and the next
     * one holds the iv_close view.
     */
    private View view7f09014e;
    private View view7f0904d4;

    public ChangePhoneActivity_ViewBinding( ChangePhoneActivity target ) {
        // Uses the window's decor view as the root in which the ids are searched.
        this( target , target.getWindow( ).getDecorView( ) );
    }

    public ChangePhoneActivity_ViewBinding( final ChangePhoneActivity target , View source ) {
        super( target , source );

        this.target = target;

        View view;
        target.tv_count_down = Utils.findRequiredViewAsType( source , R.id.tv_count_down , "field 'tv_count_down'" , CountDownTextView.class );
        target.et_tel = Utils.findRequiredViewAsType( source , R.id.et_tel , "field 'et_tel'" , PhoneEditText.class );
        target.et_validate_code = Utils.findRequiredViewAsType( source , R.id.et_validate_code , "field 'et_validate_code'" , EditText.class );
        target.body = Utils.findRequiredViewAsType( source , R.id.body , "field 'body'" , ConstraintLayout.class );
        target.tv_title = Utils.findRequiredViewAsType( source , R.id.tv_title , "field 'tv_title'" , TextView.class );
        target.divider_phone = Utils.findRequiredView( source , R.id.divider_phone , "field 'divider_phone'" );
        target.divider_validate_code = Utils.findRequiredView( source , R.id.divider_validate_code , "field 'divider_validate_code'" );
        // btn_ok is looked up once as a plain View, then cast for the field and reused for the
        // listener, because it is both a bound field and a click target; iv_close below is only a
        // click target and gets no field.
        view = Utils.findRequiredView( source , R.id.btn_ok , "field 'btn_ok' and method 'onClick'" );
        target.btn_ok = Utils.castView( view , R.id.btn_ok , "field 'btn_ok'" , Button.class );
        view7f09014e = view;
        view.setOnClickListener( new DebouncingOnClickListener( )
        {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );
        view = Utils.findRequiredView( source , R.id.iv_close , "method 'onClick'" );
        view7f0904d4 = view;
        view.setOnClickListener( new DebouncingOnClickListener( )
        {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // A second call throws here instead of clearing the bindings again.
        if( target == null ) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.tv_count_down = null;
        target.et_tel = null;
        target.et_validate_code = null;
        target.body = null;
        target.tv_title = null;
        target.divider_phone = null;
        target.divider_validate_code = null;
        target.btn_ok = null;

        view7f09014e.setOnClickListener( null );
        view7f09014e = null;
        view7f0904d4.setOnClickListener( null );
        view7f0904d4 = null;

        // The base bindings are cleared last, after this class's own fields and listeners.
        super.unbind( );
    }
}
