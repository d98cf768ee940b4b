package app.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/** Watches a date text field: holds the input layout and the expected format; a() is called after an invalid entry. */
public abstract class DateFormatTextWatcher {
    public final TextInputLayout a;
    public final DateFormat c;

    protected DateFormatTextWatcher(TextInputLayout inputLayout, DateFormat format) {
        this.a = inputLayout;
        this.c = format;
    }

    /** Called once the entered text has been rejected. */
    public abstract void a();
}
