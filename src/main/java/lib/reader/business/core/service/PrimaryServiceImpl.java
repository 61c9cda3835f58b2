package lib.reader.business.core.service;

/**
 * The service registered under id "0".
 */
public class PrimaryServiceImpl {
}
