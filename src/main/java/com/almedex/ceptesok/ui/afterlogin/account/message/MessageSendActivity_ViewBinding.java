/*
 * Connects a MessageSendActivity to its views: each bound field is looked up in the given root
 * view and cast to its widget type. The two spinners forward item selections to onCategorySelected
 * and onTopicSelected, and the send button forwards clicks to onViewClicked. The constructor does
 * all of this at once. unbind reverses it by nulling the fields and detaching the listeners, and
 * it may run only once.
 */
package com.almedex.ceptesok.ui.afterlogin.account.message;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PEditText;
import com.almedex.ceptesok.widget.PSpinner;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageSendActivity_ViewBinding
        implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind is detected.
     */
    private MessageSendActivity target;
    /**
     * Kept so unbind can still detach the listener after the target's own spinner field has been
     * nulled.
     */
    private View categorySpinnerView;
    private View topicSpinnerView;
    private View sendButtonView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be in place.
     */
    public MessageSendActivity_ViewBinding(MessageSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageSendActivity_ViewBinding(final MessageSendActivity target, View source) {
        this.target = target;

        View view;
        target.shMessageSendHeader = Utils.findRequiredViewAsType(source, R.id.shMessageSendHeader, "field 'shMessageSendHeader'", SmallHeader.class);
        // The description string is used in the error ButterKnife raises when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.spSendMessageCategory, "field 'spSendMessageCategory' and method 'onCategorySelected'");
        target.spSendMessageCategory = Utils.castView(view, R.id.spSendMessageCategory, "field 'spSendMessageCategory'", PSpinner.class);
        categorySpinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // Only the position is forwarded; onCategorySelected treats it as an index into
                // the loaded categories.
                target.onCategorySelected(position);
            }

            // Clearing the selection does nothing, so the last stored category id stays in effect.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        view = Utils.findRequiredView(source, R.id.spSendMessageTopic, "field 'spSendMessageTopic' and method 'onTopicSelected'");
        target.spSendMessageTopic = Utils.castView(view, R.id.spSendMessageTopic, "field 'spSendMessageTopic'", PSpinner.class);
        topicSpinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                target.onTopicSelected(position);
            }

            // Likewise, the previously stored topic is kept when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        target.etMessageSend = Utils.findRequiredViewAsType(source, R.id.etMessageSend, "field 'etMessageSend'", PEditText.class);
        target.tvSubChar = Utils.findRequiredViewAsType(source, R.id.tvSubChar, "field 'tvSubChar'", PTextView.class);
        // The button has no field, only a click method, so its view is kept just for unbind.
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'onViewClicked'");
        sendButtonView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the main thread
        // runs again, which limits duplicate sends from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessageSendActivity target = this.target;
        // A second call fails here with a clear message rather than proceeding on a cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shMessageSendHeader = null;
        target.spSendMessageCategory = null;
        target.spSendMessageTopic = null;
        target.etMessageSend = null;
        target.tvSubChar = null;

        ((AdapterView<?>) categorySpinnerView).setOnItemSelectedListener(null);
        // The listeners are detached through the saved views because the target's matching fields
        // were already nulled above.
        categorySpinnerView = null;
        ((AdapterView<?>) topicSpinnerView).setOnItemSelectedListener(null);
        topicSpinnerView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
