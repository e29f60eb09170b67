package cn.sg.adapter.lmodel.psasp.result;

/**
 * <p>Description: PSASP潮流结果比较</p>
 */
public class LFResultAdapter {
	// 潮流结果比较的允许误差（标幺值）
	public static final double CompareErr = 1.0e-4;
}
