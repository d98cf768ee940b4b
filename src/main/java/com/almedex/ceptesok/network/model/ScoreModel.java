package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * Order rating with a boolean flag and a detail String for each problem area.
 */
public class ScoreModel implements Serializable {

    @JsonField(value = "cargo_problem")
    public boolean cargoProblem;
    @JsonField(value = "cargo_problem_detail")
    public String cargoProblemDetail;
    @JsonField(value = "client_executive_contact")
    public boolean clientExecutiveContact;
    @JsonField(value = "client_executive_detail")
    public String clientExecutiveDetail;
    @JsonField(value = "client_feedback")
    public boolean clientFeedback;
    @JsonField(value = "client_feedback_detail")
    public String clientFeedbackDetail;
    @JsonField(value = "createdate")
    public String createdate;
    @JsonField(value = "id")
    public int id;
    @JsonField(value = "order_problem")
    public boolean orderProblem;
    @JsonField(value = "order_problem_detail")
    public String orderProblemDetail;
    @JsonField(value = "order_process")
    public int orderProcess;
    @JsonField(value = "product_problem")
    public boolean productProblem;
    @JsonField(value = "product_problem_detail")
    public String productProblemDetail;
    @JsonField(value = "saleid")
    public int saleid;
    @JsonField(value = "service_problem")
    public boolean serviceProblem;
    @JsonField(value = "service_problem_detail")
    public String serviceProblemDetail;
    @JsonField(value = "state")
    public boolean state;
    @JsonField(value = "store_problem")
    public boolean storeProblem;
    @JsonField(value = "store_problem_detail")
    public String storeProblemDetail;

    /**
     * Returns the first non-null detail parsed as an int, checked in this order: order, client
     * executive, cargo, product, service, store. getStatus never reads clientFeedbackDetail or the
     * boolean flags, so a detail counts even when its flag is false. Returns 1 when all are null.
     * A non-numeric detail throws NumberFormatException.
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
