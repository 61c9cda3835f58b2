/*
 * Pairs the cancellation view with a new AccountCancelHolder, so each controller owns its own
 * request helper.
 */
package app.cancellation;

public class AccountCancelController {

    public AccountCancelView view;
    public AccountCancelHolder holder;

    public AccountCancelController(AccountCancelView view) {
        this.view = view;
        this.holder = new AccountCancelHolder();
    }

}
