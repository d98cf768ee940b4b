/*
 * Records feedback for one sale as boolean flags for order, cargo, product, service and store
 * problems and for client contact and feedback. Each flag has a detail string, and the record also
 * holds an order process int, a state flag and a creation date. getStatus turns one of those
 * detail strings into a number.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ScoreModel implements Serializable {

    @SerializedName(value = "cargo_problem")
    public boolean cargoProblem;
    @SerializedName(value = "cargo_problem_detail")
    public String cargoProblemDetail;
    @SerializedName(value = "client_executive_contact")
    public boolean clientExecutiveContact;
    @SerializedName(value = "client_executive_detail")
    public String clientExecutiveDetail;
    @SerializedName(value = "client_feedback")
    public boolean clientFeedback;
    @SerializedName(value = "client_feedback_detail")
    public String clientFeedbackDetail;
    @SerializedName(value = "createdate")
    public String createdate;
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "order_problem")
    public boolean orderProblem;
    @SerializedName(value = "order_problem_detail")
    public String orderProblemDetail;
    @SerializedName(value = "order_process")
    public int orderProcess;
    @SerializedName(value = "product_problem")
    public boolean productProblem;
    @SerializedName(value = "product_problem_detail")
    public String productProblemDetail;
    @SerializedName(value = "saleid")
    public int saleid;
    @SerializedName(value = "service_problem")
    public boolean serviceProblem;
    @SerializedName(value = "service_problem_detail")
    public String serviceProblemDetail;
    @SerializedName(value = "state")
    public boolean state;
    @SerializedName(value = "store_problem")
    public boolean storeProblem;
    @SerializedName(value = "store_problem_detail")
    public String storeProblemDetail;

    /**
     * Checks the detail strings in a fixed order: order problem, client executive, cargo, product,
     * service, then store. It parses the first one that is not null as an int and returns 1 when
     * all are null. For example, with orderProblemDetail and clientExecutiveDetail null and
     * cargoProblemDetail "3", it returns 3. The boolean flags are never read, and a non-numeric
     * detail makes Integer.parseInt throw NumberFormatException.
     */
    public int getStatus() {
        return orderProblemDetail != null ?
                Integer.parseInt(orderProblemDetail) :

                clientExecutiveDetail != null ?
                        Integer.parseInt(clientExecutiveDetail) :

                        cargoProblemDetail != null ?
                                Integer.parseInt(cargoProblemDetail) :

                                productProblemDetail != null ?
                                        Integer.parseInt(productProblemDetail) :

                                        serviceProblemDetail != null ?
                                                Integer.parseInt(serviceProblemDetail) :

                                                storeProblemDetail != null ?
                                                        Integer.parseInt(storeProblemDetail) : 1;

    }


}
