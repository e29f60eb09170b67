package cn.sg.adapter.lmodel.psasp.export.builder;

import com.interpss.core.aclf.BaseAclfNetwork;

/**
 * Abstract class of data exporter
 */
public abstract class BaseDataExportBuilder {
    protected BaseAclfNetwork<?, ?> net;
    protected long noRecords = 0;
    protected StringBuffer buf = new StringBuffer();

    public BaseDataExportBuilder(final BaseAclfNetwork<?, ?> net) {
        this.net = net;
    }

    public long getNoRecords() {
        return this.noRecords;
    }

    /**
     * Build the keyword data model
     *
     * @return the buffer holding the exported records
     */
    abstract StringBuffer build();
}
