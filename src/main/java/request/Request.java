/*
 * Empty generic marker interface, typed by request and result, implemented by OkHttpPostRequest.
 */
package request;

public interface Request<REQUEST, RESULT> {

}
