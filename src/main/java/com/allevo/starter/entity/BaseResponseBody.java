package com.allevo.starter.entity;

/**
 * The body of every reply: a status code and a message, written as JSON.
 */
public class BaseResponseBody {
    private final CommonStatusCode code;
    private final String message;

    private BaseResponseBody(CommonStatusCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public static BaseResponseBody from(CommonStatusCode code, String message) {
        return new BaseResponseBody(code, message);
    }

    /**
     * A reply with the code alone; its message is null.
     */
    public static BaseResponseBody from(CommonStatusCode code) {
        return from(code, null);
    }

    public CommonStatusCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
