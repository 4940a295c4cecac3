/*
 * Shows a title-less dialog with a get-coins image and a close image, and reports which one was
 * tapped to its GetCoinsListener before dismissing itself.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.elrerel.harryquiz.R;

public final class GetCoinsDialog extends Dialog implements View.OnClickListener {
    public final GetCoinsListener listener;

    public GetCoinsDialog(Activity activity, GetCoinsListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.get_coins_layout);
        ImageView getCoinsImg = findViewById(R.id.getCoinsImg);
        ImageView closeImg = findViewById(R.id.closeImg);
        getCoinsImg.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close maps to onClose and get-coins to onGetCoins. A click from any other view returns
        // early and leaves the dialog open. Both known ids reach dismiss only after the listener
        // call.
        if (id != R.id.closeImg) {
            if (id != R.id.getCoinsImg)
                return;
            listener.onGetCoins();
        } else {
            listener.onClose();
        }
        dismiss();
    }

    public interface GetCoinsListener {
        void onClose();

        void onGetCoins();
    }
}
