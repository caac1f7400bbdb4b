package s7.a_2;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the coloured toast of an outside library that no registry serves: shows text c in
 * colour b on background colour a.
 */
public class a_3 {
    public int a;
    public int b;
    public String c;
    private final Context context;

    public a_3(Context context) {
        this.context = context;
    }

    public void a() {
        TextView view = new TextView(context);
        view.setText(c);
        view.setTextColor(b);
        view.setBackgroundColor(a);
        view.setPadding(32, 16, 32, 16);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.show();
    }
}
