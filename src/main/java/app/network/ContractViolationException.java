/*
 * A fixed-message ApiError that VersioningManager reports when a response lacks its expected data.
 */
package app.network;

public class ContractViolationException extends ApiError {
    public ContractViolationException() {
        super("Contract error. The response returned from remote server has violate its agreement.");
    }
}
