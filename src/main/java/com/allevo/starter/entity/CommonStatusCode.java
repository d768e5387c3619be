package com.allevo.starter.entity;

/**
 * Status codes that ApiExceptionHandler replies with; the reply carries the constant's name.
 */
public enum CommonStatusCode {
    MISSING_REQUEST_BODY,
    MISSING_PARAM,
    WRONG_PARAM
}
