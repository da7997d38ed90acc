/*
 * Shows a dialog with an optional native ad and two buttons. One button finishes the activity that
 * hosts the dialog, and the other only closes the dialog. The views and the ad are bound in
 * onCreate, which runs when the dialog is first shown.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.indotravelers.petamacetbandung.R;

public class NativeAdDialog extends Dialog {

    Activity activity;
    NativeAd nativeAd;

    public NativeAdDialog(Activity activity, NativeAd nativeAd) {
        super(activity);
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or the window rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_native_ad);
        Button finishButton = findViewById(R.id.native_cancel_button);
        Button dismissButton = findViewById(R.id.native_continue_button);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the whole host activity, not only this dialog.
                activity.finish();
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TemplateView template = findViewById(R.id.nativeAdDialog);
        // A null ad hides the template, so only the two buttons are left on screen.
        if (nativeAd == null) {
            template.setVisibility(View.GONE);
        } else {
            template.setVisibility(View.VISIBLE);
            template.setNativeAd(nativeAd);
        }
    }
}
