/*
 * Declares get and set access to a domain and a path.
 */
package jp.co.briratia.ninarubaby.entities.interfaces;

public interface ProvideOwnedUrlInfoEntityInterface {
    String getDomain();
    String getPath();
    void setDomain(String domain);
    void setPath(String path);
}
