/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.obtevia.xilnexotm.exception;

public class CoreException extends RuntimeException {
    public CoreException(String message) {
        super(message);
    }
}
