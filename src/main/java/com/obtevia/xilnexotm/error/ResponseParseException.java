/*
 * Exception with a fixed message for a server reply that could not be parsed; ErrorMessages shows
 * that message to the user.
 */
package com.obtevia.xilnexotm.error;

import com.obtevia.xilnexotm.exception.CoreException;

public class ResponseParseException extends CoreException {
    public ResponseParseException() {
        super("An error occurred while parsing response from server");
    }
}
