/*
 * Writes one comma-separated power-flow result row for each branch for which isLine() is true,
 * appending to the inherited buffer. Each row holds the from and to bus numbers, the circuit
 * number, the complex power at the from end, the negated power from powerTo2From, one charging
 * term for each end, and the line name with a "_sc" or "_ac" suffix.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;

import com.interpss.core.aclf.BaseAclfNetwork;

public class LineResultExportBuilder extends BaseDataExportBuilder {

	public LineResultExportBuilder(BaseAclfNetwork<?, ?> net) {
		super(net);
	}

	@Override
	public StringBuffer build() {

			net.getBranchList().stream().filter(branch -> branch.isLine())
					.forEach(branch -> {
						//fromBus
						buf.append(branch.getFromAclfBus().getNumber() + ",");
						//toBus
						buf.append(branch.getToAclfBus().getNumber() + ",");
						//circuitNum
						buf.append(branch.getNumber() + ",");
						//P + jQ of from end to toBus
						buf.append(branch.powerFrom2To().getReal() + ",");
						buf.append(branch.powerFrom2To().getImaginary() + ",");
						
						//P + jQ of to end to fromBus
						buf.append(-branch.powerTo2From().getReal() + ",");
						buf.append(-branch.powerTo2From().getImaginary() + ",");
						
						double vi = branch.getFromAclfBus().getVoltageMag();
						double vj = branch.getToAclfBus().getVoltageMag();
						// b uses the from-end shunt susceptance if it is nonzero, otherwise
						// HShuntY. Each end's charging term is its voltage squared times b; for
						// example, 1.02 and 0.1 give 0.10404.
						double b = branch.getFromShuntY().getImaginary() != 0 ? branch.getFromShuntY().getImaginary()
								: branch.getHShuntY().getImaginary();
						buf.append(vi*vi*b+",");
						buf.append(vj*vj*b+",");
						
						//name
						if(branch.getName().contains("串") || branch.getName().contains("补"))
							buf.append(PSASPSimuModelHelper.getPSASPName(branch.getName() + "_sc") + ",");
						else
							buf.append(PSASPSimuModelHelper.getPSASPName(branch.getName() + "_ac") + ",");
						
						buf.append("\n");
					});
		return buf;

	}

}
