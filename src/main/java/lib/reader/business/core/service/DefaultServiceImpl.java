package lib.reader.business.core.service;

/**
 * The service used for ids that have no service of their own.
 */
public class DefaultServiceImpl {
}
