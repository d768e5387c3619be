/*
 * Turns exceptions thrown from controllers into BaseResponseBody results written as the response
 * body, each with HTTP status 200, so the failure is carried by the CommonStatusCode in the body
 * and not by the HTTP status. Spring picks the handler by exception type. The validation handler
 * builds its message text through getErrors, and business exceptions pass their own status code
 * straight through.
 */
package com.allevo.APIException.config;

import com.allevo.starter.entity.BaseResponseBody;
import com.allevo.starter.entity.CommonStatusCode;
import com.allevo.starter.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseBody
@ControllerAdvice
public class ApiExceptionHandler {
    private static final Logger logger = LoggerFactory.getLogger(ApiExceptionHandler.class);

    /**
     * 缺少请求体
     */
    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler(value = HttpMessageNotReadableException.class)
    public BaseResponseBody messageNotReadable(HttpMessageNotReadableException exception) {
        // The exception detail is dropped, so the client gets only this fixed status code and
        // message.
        return BaseResponseBody.from(CommonStatusCode.MISSING_REQUEST_BODY,"缺少请求体");
    }

    /**
     * 缺少请求参数
     */
    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler(value = MissingServletRequestParameterException.class)
    public BaseResponseBody missingServletRequestParameterException(MissingServletRequestParameterException exception) {
        return BaseResponseBody.from(CommonStatusCode.MISSING_PARAM,"缺少请求参数");
    }

    /**
     * 请求参数不合法
     */
    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler(value = MethodArgumentNotValidException.class)
    public BaseResponseBody methodArgumentNotValid(MethodArgumentNotValidException exception) {
        BindingResult bindingResult = exception.getBindingResult();
        // Example: failed checks on fields name and age give "请求参数不合法: name-must not be blank;
        // age-must be positive".
        return BaseResponseBody.from(CommonStatusCode.WRONG_PARAM,
                "请求参数不合法: " + getErrors(bindingResult));
    }

    /**
     * Lists field errors only; object-level errors are left out. Each entry is "field-message",
     * entries separated by "; ". No field errors gives an empty string.
     */
    private String getErrors(BindingResult result) {
        StringBuilder sb = new StringBuilder();
        for(FieldError error : result.getFieldErrors()){
            // The separator goes before every entry except the first, so the result never starts
            // or ends with "; ".
            if (sb.length() > 0) sb.append("; ");
            sb.append(error.getField()).append("-").append(error.getDefaultMessage());
        }
        return sb.toString();
    }

    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler(value = BusinessException.class)
    public BaseResponseBody businessException(BusinessException exception) {
        // The body comes from the exception's status code alone, so this handler adds no message
        // text of its own.
        return BaseResponseBody.from(exception.getStatusCode());
    }

}
