/*
 * Maps a Throwable from a network call to a short message for the user. HTTP status is checked
 * first, then specific failure types, and anything unmatched yields "Unknown Error".
 */
package com.obtevia.xilnexotm.util.errors;

import android.content.Context;

import com.obtevia.xilnexotm.error.ResponseParseException;

import com.google.gson.stream.MalformedJsonException;

import retrofit2.HttpException;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class ErrorMessages {
    public static String toUserMessage(Context context, Throwable throwable) {
        String errorMessage = "Unknown Error";

        if (throwable instanceof HttpException) {
            // Only 400, 401, 403, 404 and 500 have messages; any other status, such as 502, keeps
            // "Unknown Error".
            switch (((HttpException) throwable).code()) {
                case 400:
                    errorMessage = "Server error";
                    break;
                case 401:
                    errorMessage = "Your username or password are incorrect";
                    break;
                case 403:
                    errorMessage = "Server is unreachable at this moment";
                    break;
                case 404:
                    errorMessage = "404-Unknown Error";
                    break;
                case 500:
                    errorMessage = "Internal server error";
                    break;
            }
        } else if (throwable instanceof MalformedJsonException) {
            // MalformedJsonException and SocketTimeoutException both extend IOException, so their
            // checks must stay ahead of the IOException branch, or they would get the no-network
            // message.
            errorMessage = "Unable to read data from server";
        } else if (throwable instanceof SocketTimeoutException) {
            errorMessage = "Connection timeout, please try again later.";
        } else if (throwable instanceof IOException) {
            errorMessage = "No network available, please check your WiFi or Data connection.";
        } else if (throwable instanceof ResponseParseException){
            // Passes through the exception's own message, which for ResponseParseException is the
            // fixed parse-error text set in its constructor.
            errorMessage = throwable.getMessage();
        }

        return errorMessage;
    }
}
