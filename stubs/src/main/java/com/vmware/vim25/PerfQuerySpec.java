/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class PerfQuerySpec {
    private ManagedObjectReference entity;
    private Integer maxSample;
    private PerfMetricId[] metricId;
    private Integer intervalId;

    public void setEntity(ManagedObjectReference entity) {
        this.entity = entity;
    }

    public void setMaxSample(Integer maxSample) {
        this.maxSample = maxSample;
    }

    public void setMetricId(PerfMetricId[] metricId) {
        this.metricId = metricId;
    }

    public void setIntervalId(Integer intervalId) {
        this.intervalId = intervalId;
    }
}
