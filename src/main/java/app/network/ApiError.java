/*
 * A VolleyError subtype that carries only a message; ContractViolationException builds on it.
 */
package app.network;

import com.android.volley.VolleyError;

public class ApiError extends VolleyError {
    public ApiError(String message) {
        super(message);
    }
}
