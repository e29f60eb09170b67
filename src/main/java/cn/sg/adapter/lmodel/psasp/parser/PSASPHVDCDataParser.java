/*
 * Lists the columns of a two-terminal DC line record, LF.L4.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP直流线数据 LF.L4
 */
public class PSASPHVDCDataParser extends BasePSASPDataParser {
	public PSASPHVDCDataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	/**
	 * There are 35 columns: identity fields, then line parameters, then converter values for the i
	 * side and then the j side.
	 */
	public String[] getMetadata() {
		return new String[] {
				"Mark", "I_Name", "J_Name", "No", "Owner", "Name",
				"Rpi", "Lpi", "Rpj", "Lpj", "Rl", "Ll", "Rei", "Rej", "Lsi", "Lsj",
				"Vdn", "Vhi", "Vli", "Bi", "Sti", "Rti", "Xti", "Vtimax", "Vtimin", "Ntapi",
				"Vhj", "Vlj", "Bj", "Stj", "Rtj", "Xtj", "Vtjmax", "Vtjmin", "Ntapj",
		};
	}
}
