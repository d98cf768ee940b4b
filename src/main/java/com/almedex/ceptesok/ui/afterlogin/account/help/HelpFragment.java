/*
 * Help screen that loads frequently asked questions from the server, lists their topics in a
 * spinner and shows the chosen topic's questions as an expandable list where each question opens
 * to its answer. Data flows from the getFaq response into faqModels, which holds only topics with
 * entries. From there it goes into topicNames for the spinner and, on selection, into groups for
 * the list adapter. Spinner positions index faqModels directly, so both lists must stay in the
 * same order. The groups list and expandedGroup are shared by showTopic and the group click
 * listener, and both are reset whenever a topic is shown.
 */
package com.almedex.ceptesok.ui.afterlogin.account.help;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnItemSelected;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.FaqModel;
import com.almedex.ceptesok.network.model.response.FaqResponse;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.AnimatedExpandableListView;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.PSpinner;
import com.almedex.ceptesok.widget.PTextView;

import java.util.ArrayList;
import java.util.List;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;

public class HelpFragment extends BaseFragment {

    @BindView(R.id.bhHelpHeader)
    BigHeader bhHelpHeader;
    @BindView(R.id.spHelp)
    PSpinner spHelp;
    @BindView(R.id.lvHelpExpandable)
    AnimatedExpandableListView lvHelpExpandable;

    /**
     * One entry per question of the topic on screen; the same list object is handed to
     * FaqExpandableAdapter, so it is cleared and refilled in place.
     */
    private ArrayList<QuestionGroup> groups = new ArrayList<>();
    private ArrayList<FaqModel> faqModels = new ArrayList<>();
    private List<String> topicNames;
    /**
     * Position of the group clicked last in the current topic, or -1 if none has been clicked
     * since the topic was shown; it stays set even after that group is collapsed.
     */
    private int expandedGroup = -1;

    public HelpFragment() {
    }

    public static HelpFragment newInstance() {

        Bundle args = new Bundle();

        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The selected spinner position goes straight into showTopic, which uses it as an index into
     * faqModels.
     */
    @OnItemSelected(R.id.spHelp)
    public void onHelpTopicSelected(int position) {
        showTopic(position);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public Page getPage() {
        return Page.HELP;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    private void setupViews() {
        bhHelpHeader.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().onBackPressed();
            }
        });

        // The request is asynchronous; the spinner stays empty until onSuccess fills it.
        ApiClient.getService().getFaq().enqueue(new ResponseCallback<FaqResponse>(getContext(), false) {
            @Override
            public void onSuccess(FaqResponse response) {
                // A null payload leaves the screen empty. Topics with no questions are skipped, so
                // every spinner entry has at least one question to show.
                if(response.payload!=null){

                    for (FaqModel faqModel : response.payload.faqs) {
                        if(!faqModel.faqs.isEmpty()){
                            faqModels.add(faqModel);
                        }
                    }

                    populateTopicSpinner();
                }
            }

            @Override
            public void onError(BaseResponse response) {
            }
        });
    }

    /**
     * Builds the spinner labels in faqModels order, so label i names topic i; the first topic is
     * shown directly when any exist.
     */
    private void populateTopicSpinner() {
        topicNames = new ArrayList<>();
        for (FaqModel faq : faqModels) {
            topicNames.add(faq.name);
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_simple_spinner, topicNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spHelp.setAdapter(adapter);
        if (!faqModels.isEmpty()) {
            showTopic(0);
        }
    }

    /**
     * Rebuilds the list for one topic: each question becomes a group holding exactly one answer
     * child, so a topic with three entries yields groups 0 to 2, each with one child. A new
     * adapter is set every time, and expandedGroup is reset because old group positions no longer
     * refer to the same questions.
     */
    private void showTopic(int position) {
        groups.clear();
        expandedGroup = -1;

        for (FaqModel.AnswerQuestionModel model : faqModels.get(position).faqs) {
            QuestionGroup group = new QuestionGroup();
            group.question = model.question;
            AnswerItem item = new AnswerItem();
            item.answer = model.answer;
            group.answers.add(item);
            groups.add(group);
        }

        lvHelpExpandable.setAdapter(new FaqExpandableAdapter(groups));
        // Collapses the previously clicked group when another one is opened
        lvHelpExpandable.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long id) {
                // With no earlier click, the clicked group simply toggles.
                if (expandedGroup == -1) {
                    if (lvHelpExpandable.isGroupExpanded(position)) {
                        lvHelpExpandable.collapseGroupAnimated(position);
                    } else {
                        lvHelpExpandable.expandGroupAnimated(position);
                    }
                } else if (position != expandedGroup) {
                    // A different group was clicked: the previous one is closed without animation
                    // if still open, then the clicked one opens. Example: with group 2 open,
                    // clicking 5 collapses 2 and expands 5; if 2 was already closed, only 5
                    // expands.
                    if (lvHelpExpandable.isGroupExpanded(expandedGroup)) {
                        lvHelpExpandable.collapseGroup(expandedGroup);
                    }
                    if (!lvHelpExpandable.isGroupExpanded(position)) {
                        lvHelpExpandable.expandGroupAnimated(position);
                    }
                } else if (lvHelpExpandable.isGroupExpanded(position)) {
                    // Same group clicked again: it closes if open and opens if closed.
                    lvHelpExpandable.collapseGroupAnimated(position);
                } else {
                    lvHelpExpandable.expandGroupAnimated(position);
                }

                // Records the click even when it collapsed the group, so a later click elsewhere
                // checks this position first.
                expandedGroup = position;

                // Returning true marks the click as handled, so ExpandableListView does not run
                // its own expand or collapse on top of the animated calls above.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_helps;
    }

    /**
     * Holds one answer text, which is HTML and is rendered in getChildItemView.
     */
    static class AnswerItem {
        String answer;

        private AnswerItem() {
        }
    }

    /**
     * A question and its answers; showTopic always adds exactly one answer.
     */
    static class QuestionGroup {
        String question;
        List<AnswerItem> answers = new ArrayList<>();

        private QuestionGroup() {
        }
    }

    static class ChildViewHolder {
        PTextView textView;

        private ChildViewHolder() {
        }
    }

    /**
     * Keeps the list it is given by reference rather than copying it, so it sees later changes
     * showTopic makes to that list.
     */
    public class FaqExpandableAdapter extends AnimatedExpandableListView.AnimatedAdapter {
        private ArrayList<QuestionGroup> groups;

        public FaqExpandableAdapter(ArrayList<QuestionGroup> groups) {
            this.groups = groups;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which is why hasStableIds reports false.
            return childPosition;
        }

        public AnswerItem getChildItem(int groupPosition, int childPosition) {
            return groups.get(groupPosition).answers.get(childPosition);
        }

        /**
         * Reuses convertView when the list offers one, keeping its holder in the view tag so
         * findViewById runs only when a row is first inflated.
         */
        @Override
        public View getChildItemView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            AnswerItem item = getChildItem(groupPosition, childPosition);
            if (convertView == null) {

                holder = new ChildViewHolder();

                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_faq_child, parent, false);
                holder.textView = (PTextView) convertView.findViewById(R.id.tvFaqChild);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            // On API 24 and later the flag-taking fromHtml is used, since the one-argument form is
            // deprecated there; both turn the answer's HTML into styled text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.textView.setText(Html.fromHtml(item.answer, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.textView.setText(Html.fromHtml(item.answer));
            }

            return convertView;
        }

        @Override
        public int getChildItemCount(int groupPosition) {
            return groups.get(groupPosition).answers.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupItem(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public QuestionGroup getGroupItem(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            GroupViewHolder holder;
            QuestionGroup item = getGroupItem(groupPosition);

            // Same holder reuse as the child rows; only the question text is bound.
            if (convertView == null) {

                holder = new GroupViewHolder();

                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_faq_groupview, parent, false);
                holder.titleView = (PTextView) convertView.findViewById(R.id.tvFaqGroup);
                convertView.setTag(holder);

            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            holder.titleView.setText(item.question);

            return convertView;
        }

        /**
         * Ids come from positions that change between topics, so they are not stable.
         */
        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Answer rows cannot be selected; only group clicks are handled.
            return false;
        }
    }

    static class GroupViewHolder {
        PTextView titleView;

        private GroupViewHolder() {
        }
    }
}
