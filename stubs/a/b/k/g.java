// Stand-in for AppCompat's alert dialog and its builder (not the library): builds a platform AlertDialog.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {
    public g(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        public g a() {
            // Unlike AppCompat's builder, this one applies only the message and two buttons, not
            // title or cancelable.
            g dialog = new g(a_5.a);
            dialog.setMessage(a_5.h);
            if (a_5.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a_5.i, a_5.j);
            }
            if (a_5.k != null) {
                dialog.setButton(BUTTON_NEGATIVE, a_5.k, a_5.l);
            }
            return dialog;
        }
    }
}
