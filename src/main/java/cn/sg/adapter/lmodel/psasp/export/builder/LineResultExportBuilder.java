package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;

import com.interpss.core.aclf.AclfBranch;
import com.interpss.core.aclf.BaseAclfNetwork;

public class LineResultExportBuilder extends BaseDataExportBuilder {

	public LineResultExportBuilder(BaseAclfNetwork<?, ?> net) {
		super(net);
	}

	@Override
	public StringBuffer build() {

			net.getBranchList().stream().filter(branch -> ((AclfBranch) branch).isLine())
					.forEach(branch -> {
						//fromBus
						buf.append(((AclfBranch) branch).getFromAclfBus().getNumber() + ",");
						//toBus
						buf.append(((AclfBranch) branch).getToAclfBus().getNumber() + ",");
						//circuitNum
						buf.append(((AclfBranch) branch).getNumber() + ",");
						//P + jQ of from end to toBus
						buf.append(((AclfBranch) branch).powerFrom2To().getReal() + ",");
						buf.append(((AclfBranch) branch).powerFrom2To().getImaginary() + ",");
						
						//P + jQ of to end to fromBus
						buf.append(-((AclfBranch) branch).powerTo2From().getReal() + ",");
						buf.append(-((AclfBranch) branch).powerTo2From().getImaginary() + ",");
						
						double vi = ((AclfBranch) branch).getFromAclfBus().getVoltageMag();
						double vj = ((AclfBranch) branch).getToAclfBus().getVoltageMag();
						double b = ((AclfBranch) branch).getFromShuntY().getImaginary() != 0 ? ((AclfBranch) branch).getFromShuntY().getImaginary()
								: ((AclfBranch) branch).getHShuntY().getImaginary();
						buf.append(vi*vi*b+",");
						buf.append(vj*vj*b+",");
						
						//name
						if(((AclfBranch) branch).getName().contains("串") || ((AclfBranch) branch).getName().contains("补"))
							buf.append(PSASPSimuModelHelper.getPSASPName(((AclfBranch) branch).getName() + "_sc") + ",");
						else
							buf.append(PSASPSimuModelHelper.getPSASPName(((AclfBranch) branch).getName() + "_ac") + ",");
						
						buf.append("\n");
					});
		return buf;

	}

}
