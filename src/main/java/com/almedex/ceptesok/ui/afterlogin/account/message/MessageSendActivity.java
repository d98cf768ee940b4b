/*
 * Shows a form for writing a message: a category spinner filled from the server's message-title
 * list, a topic spinner with four fixed entries, a text box with a live count of remaining
 * characters, and a send button. onCreate calls setupForm, which wires the header back icon and
 * the text watcher and then loads categories asynchronously; both spinner adapters are set only
 * when that response arrives. The spinners' selection callbacks store the chosen category id and
 * topic in fields. The send click reads those fields with the typed text to post the message, or
 * shows an error toast when the text is blank.
 */
package com.almedex.ceptesok.ui.afterlogin.account.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.base.PWarningMessage;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.MessageTitleModel;
import com.almedex.ceptesok.network.model.response.MessageTitleResponse;
import com.almedex.ceptesok.widget.PEditText;
import com.almedex.ceptesok.widget.PSpinner;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;

public class MessageSendActivity
        extends BaseActivity {
    @BindView(R.id.shMessageSendHeader)
    SmallHeader shMessageSendHeader;
    @BindView(R.id.spSendMessageCategory)
    PSpinner spSendMessageCategory;
    @BindView(R.id.spSendMessageTopic)
    PSpinner spSendMessageTopic;
    @BindView(R.id.etMessageSend)
    PEditText etMessageSend;
    @BindView(R.id.tvSubChar)
    PTextView tvSubChar;

    /**
     * Category id from the last category selection; it stays 0 until a selection callback fires,
     * and that 0 is what sendMessage then receives.
     */
    private int selectedCategoryId;
    /**
     * Null until onTopicSelected runs, so sendMessage can receive null here.
     */
    private String selectedTopic;
    /**
     * Display names appended in the same order as categories, so one spinner position indexes both
     * lists alike.
     */
    private List<String> categoryNames = new ArrayList<>();
    /**
     * Fixed-size list from Arrays.asList; its order decides which topic each topic-spinner
     * position maps to.
     */
    private List<String> topicNames = Arrays.asList("Soru", "Öneri", "Bilgi", "Şikayet");

    /**
     * Server category models; onCategorySelected reads the id at the spinner position from here,
     * so this list must stay index-aligned with categoryNames.
     */
    private List<MessageTitleModel> categories = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131427363;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public String getDefaultPageName() {
        return "Mesaj Yaz";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupForm uses the bound view fields right away, so they must already be bound when this
        // line runs.
        setupForm();
    }

    @OnItemSelected(R.id.spSendMessageCategory)
    public void onCategorySelected(int position) {
        if (categories != null) {
            // The position comes from the adapter built over categoryNames, which mirrors
            // categories index for index; e.g. position 2 stores the third model's id.
            selectedCategoryId = categories.get(position).id;
        }
    }

    @OnItemSelected(R.id.spSendMessageTopic)
    public void onTopicSelected(int position) {
        if (categoryNames != null) {
            // Maps the spinner position straight to the topic string, e.g. position 1 gives
            // "Öneri".
            selectedTopic = topicNames.get(position);
        }
    }

    private void setupForm() {
        shMessageSendHeader.setTitleVisibility(View.VISIBLE);
        // The header's left icon closes this screen.
        shMessageSendHeader.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etMessageSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each edit; e.g. 150 characters typed shows 3850. Appending the empty
            // string turns the int into text, so setText gets a CharSequence rather than an int
            // that would be read as a resource id.
            @Override
            public void afterTextChanged(Editable s) {
                // remaining characters out of 4000
                tvSubChar.setText(4000 - (s.toString().length()) + "");
            }
        });

        // Categories load asynchronously; until onResponse runs, neither spinner has an adapter,
        // so no selection callback fires and both selection fields keep their defaults.
        ApiClient.getInstance().getMessageTitle().enqueue(new ResponseCallback<MessageTitleResponse>(this, false) {
            @Override
            public void onResponse(MessageTitleResponse response) {
                // Both lists are appended from the same payload in one pass, which keeps them
                // index-aligned; a second response would append a second copy.
                categories.addAll(response.payload.categories);
                for (MessageTitleModel model : response.payload.categories) {
                    categoryNames.add(model.name);
                }
                ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(MessageSendActivity.this, 2131427535, categoryNames);
                categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spSendMessageCategory.setAdapter(categoryAdapter);

                // The topic adapter is also set only on success, so an error leaves both spinners
                // empty.
                ArrayAdapter<String> topicAdapter = new ArrayAdapter<>(MessageSendActivity.this, 2131427535, topicNames);
                topicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spSendMessageTopic.setAdapter(topicAdapter);
            }

            @Override
            public void onError(BaseResponse errorResponse) {

            }
        });
    }

    @Override
    public void handleEmptyBackStack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btnSend)
    public void onViewClicked() {
        // trim is used only for the blank check: whitespace-only text is rejected, but the
        // untrimmed text is what gets sent.
        if (etMessageSend.getText().toString().trim().length() > 0) {
            // The click listener passed to ResponseCallback leaves the screen through
            // onBackPressed whenever ResponseCallback invokes it.
            ApiClient.getInstance().sendMessage(selectedCategoryId, selectedTopic, etMessageSend.getText().toString()).enqueue(new ResponseCallback(this, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            }) {
                @Override
                public void onResponse(Object response) {
                    // The callback is used as a raw type, so the response arrives as Object and is
                    // cast to BaseResponse here.
                    handleSendResponse((BaseResponse) response);
                }

                public void handleSendResponse(BaseResponse baseResponse) {

                }

                @Override
                public void onError(BaseResponse errorResponse) {

                }
            });
        } else {
            PWarningMessage.makeWarningToast(this, "Lütfen iletmek istediklerinizi yazınız.", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
        }
    }
}
