/*
 * Registration reply that maps nothing beyond BaseResponse; its explicit constructor does no work.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

public class UserRegisterResponse extends BaseResponse {

    public UserRegisterResponse() {

    }
}
