/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class ServiceContent {
    private ManagedObjectReference rootFolder;
    private ManagedObjectReference propertyCollector;
    private AboutInfo about;
    private ManagedObjectReference searchIndex;
    private ManagedObjectReference sessionManager;
    private ManagedObjectReference perfManager;
    private ManagedObjectReference eventManager;

    public ManagedObjectReference getRootFolder() {
        return rootFolder;
    }

    public ManagedObjectReference getPropertyCollector() {
        return propertyCollector;
    }

    public AboutInfo getAbout() {
        return about;
    }

    public ManagedObjectReference getSearchIndex() {
        return searchIndex;
    }

    public ManagedObjectReference getSessionManager() {
        return sessionManager;
    }

    public ManagedObjectReference getPerfManager() {
        return perfManager;
    }

    public ManagedObjectReference getEventManager() {
        return eventManager;
    }
}
