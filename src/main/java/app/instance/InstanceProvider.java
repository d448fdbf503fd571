/*
 * Creates one shared InstanceProvider on the first getInstance call; because that method is
 * synchronized, racing first calls receive the same object.
 */
package app.instance;

public class InstanceProvider {
    public static InstanceProvider instance;

    public static synchronized InstanceProvider getInstance() {
        if (instance == null) {
            instance = new InstanceProvider();
        }
        return instance;
    }

    public remote.PermissionRequester getFetcher() {
        return null;
    }

    public util.ServiceLoaderUtil getLoader() {
        return null;
    }
}
