package com.almedex.ceptesok.network.model;

import java.util.List;

import unnamed.JsonField;

/**
 * FAQ category with its entries. faqs holds one AnswerQuestionModel per question.
 */
public class FaqModel {

    /**
     * Static nested, so it can be created without an enclosing FaqModel.
     */
    public static class AnswerQuestionModel {
        @JsonField(value = "answer")
        public String answer;

        @JsonField(value = "createdate")
        public String createdate;

        @JsonField(value = "faq_categoryid")
        public int faqCategoryid;

        @JsonField(value = "id")
        public int id;

        @JsonField(value = "question")
        public String question;

        @JsonField(value = "rank")
        public int rank;

        @JsonField(value = "status")
        public int status;
    }

    @JsonField(value = "faqs")
    public List<AnswerQuestionModel> faqs;

    @JsonField(value = "id")
    public int id;

    @JsonField(value = "name")
    public String name;

    @JsonField(value = "rank")
    public int rank;

}
