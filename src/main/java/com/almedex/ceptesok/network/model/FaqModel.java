/*
 * Groups FAQ entries. Each category carries an id, a name, a rank and a list of question and
 * answer items. Each item holds its own text, creation date string, rank and int status, and the
 * id of its category read from "faq_categoryid".
 */
package com.almedex.ceptesok.network.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FaqModel {

    /**
     * Being static, this nested class needs no enclosing FaqModel instance to be created.
     */
    public static class AnswerQuestionModel {
        @SerializedName(value = "answer")
        public String answer;

        @SerializedName(value = "createdate")
        public String createdate;

        @SerializedName(value = "faq_categoryid")
        public int faqCategoryid;

        @SerializedName(value = "id")
        public int id;

        @SerializedName(value = "question")
        public String question;

        @SerializedName(value = "rank")
        public int rank;

        @SerializedName(value = "status")
        public int status;
    }

    @SerializedName(value = "faqs")
    public List<AnswerQuestionModel> faqs;

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "rank")
    public int rank;

}
