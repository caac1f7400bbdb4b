package coloredtoast;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the coloured toast of an outside library that no registry serves: shows its text in
 * its text colour on its background colour.
 */
public class ColoredToast {
    public int backgroundColor;
    public int textColor;
    public String text;
    private final Context context;

    public ColoredToast(Context context) {
        this.context = context;
    }

    public void show() {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
        view.setPadding(32, 16, 32, 16);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.show();
    }
}
