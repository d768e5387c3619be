package com.allevo.starter.exception;

import com.allevo.starter.entity.CommonStatusCode;

/**
 * Thrown by application code to reply with the given status code.
 */
public class BusinessException extends RuntimeException {
    private final CommonStatusCode statusCode;

    public BusinessException(CommonStatusCode statusCode) {
        super(statusCode.name());
        this.statusCode = statusCode;
    }

    public CommonStatusCode getStatusCode() {
        return statusCode;
    }
}
