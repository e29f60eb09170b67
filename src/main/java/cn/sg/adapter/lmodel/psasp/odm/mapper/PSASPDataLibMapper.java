/*
 * Reads a sectioned data-library text file table by table and collects each row's fields into
 * per-table maps keyed by the row's Par_No value. parseFile drops two leading lines, then treats
 * each line starting with "#" as a table header whose second comma-separated token names a
 * DataLibType constant. getParser turns that name into the matching nested column enum by
 * reflection and builds a PSASPDataLibDataParser over the enum's constants. Each later non-header
 * line goes to mapInputLine, which parses it and files the resulting DataLibInfo under the current
 * table. The fields currentDataType, names and dataParser carry state from a header to the rows
 * after it, so a header must precede its rows, and getDataLibInfo exposes the collected nested
 * map.
 */
package cn.sg.adapter.lmodel.psasp.odm.mapper;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;
import cn.sg.adapter.lmodel.psasp.parser.PSASPDataLibDataParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import org.ieee.odm.common.IFileReader;
import org.ieee.odm.common.ODMException;
import org.ieee.odm.common.ODMLogger;
import org.ieee.odm.model.aclf.BaseAclfModelParser;
import org.ieee.odm.schema.NetworkXmlType;

/**
 * parseFile and mapInputLine here store rows only in dataLibInfoMap; neither of them touches the
 * model parser handed to the constructor.
 */
public class PSASPDataLibMapper extends BasePSASPDataMapper {
	/**
	 * Table names that a header line can select. parseFile resolves the header token with
	 * DataLibType.valueOf, which is case-sensitive and needs an exact match: "#,GEN" selects GEN,
	 * while "#,gen" or "#,GEN " (trailing space) is logged as unknown and its rows are skipped.
	 * getParser appends the constant's name to "DataLibType" to find the column enum, so a
	 * constant added here also needs a nested enum with exactly that suffix, such as
	 * DataLibTypeGEN for GEN, or its rows are skipped after a reflection warning.
	 */
	public static enum DataLibType {
		/**
		 * 发电机
		 */
		GEN,
		/**
		 * 发电机励磁
		 */
		AVR1,
		/**
		 * 发电机励磁
		 */
		AVR2,
		/**
		 * 发电机调速
		 */
		GOV1,
		/**
		 * 电动机
		 */
		MOTO,
		/**
		 * 静止无功补偿装置
		 */
		SVC1,
		/**
		 * 静止无功补偿装置
		 */
		SVC2,
		/**
		 * 发电机
		 */
		PSS1,
		/**
		 * 负荷
		 */
		LOAD,
		/**
		 * 直流系统
		 */
		DC,
		/**
		 * 同步发电机交流励磁机励磁系统
		 */
		AVR310,
		/**
		 * 同步发电机交流励磁机励磁系统
		 */
		AVR1112,
		/**
		 * 发电机
		 */
		PSS2,
		/**
		 * 馈电回路
		 */
		CLOAD,
		/**
		 * 负荷
		 */
		DLOAD,
		/**
		 * 发电机
		 */
		PSS3,
		/**
		 * 水轮机调速器
		 */
		GOV2,
		/**
		 * 水轮机调速器
		 */
		GOV3,
		/**
		 * 水轮机调速器
		 */
		GOV4,
		/**
		 * 水轮机调速器
		 */
		GOV5,
		/**
		 * 静止无功补偿装置
		 */
		SVC3,
		/**
		 * 发电机励磁
		 */
		AVR13,
		/**
		 * 系统等值电机
		 */
		SLM,
		/**
		 * 发电机
		 */
		PSS4,
		/**
		 * 发电机励磁
		 */
		AVR14,
		/**
		 * 发电机
		 */
		PSS5,
		/**
		 * 可控串联补偿装置
		 */
		TCSC,
		/**
		 * 风电机组
		 */
		WGMOT,
		/**
		 * 双馈风力发电机组
		 */
		WGGE,
		/**
		 * 风力发电机
		 */
		WDGEN1,
		/**
		 * 风力发电机
		 */
		WDGEN2,
		/**
		 * 静止无功补偿装置
		 */
		CSR,
		/**
		 * 静止同步补偿器
		 */
		STM,
		/**
		 * 水轮机调速器
		 */
		GOV6,
		/**
		 * 直驱风电机组
		 */
		DS1,
		/**
		 * 发电机
		 */
		NRPSS,
		/**
		 * 调速器
		 */
		GOV7,
		/**
		 * 直驱风电机组
		 */
		DS2,
		/**
		 * 静止无功补偿装置
		 */
		SVC4,
		/**
		 * 光伏发电
		 */
		SGEN,
		/**
		 * 直驱风电机组
		 */
		DS3,
		/**
		 * 调速器
		 */
		GOV8,
		/**
		 * 调速器
		 */
		GOV9,
		/**
		 * 直流
		 */
		DC1,
		/**
		 * 发电机
		 */
		PSS7,
		/**
		 * 电压源换流器
		 */
		VSC,
		/**
		 * 汽轮机调速器
		 */
		GOV10,
		/**
		 * 同步发电机
		 */
		AVR16,
		/**
		 * 发电机
		 */
		LE1,
		/**
		 * 电压源换流器
		 */
		VSC2,
		/**
		 * 直流线路
		 */
		MDCLn1,
		/**
		 * 发电机
		 */
		OE1,
		/**
		 * 发电机极限
		 */
		LE2,
		/**
		 * 直驱风电机组
		 */
		DS4,
		/**
		 * Has no description of its own, but resolves the same way as the others, to
		 * DataLibTypePSS8.
		 */
		PSS8,
		/**
		 * 光伏电站
		 */
		PMAC,
		/**
		 * 双馈电机
		 */
		DFIG2,
		/**
		 * 永磁风机模型Ⅱ
		 */
		PMSG2,
		/**
		 * 光伏电站模型Ⅱ
		 */
		PV2,
		/**
		 * 电池储能模型
		 */
		BESS,
		/**
		 * UPFC功率调制
		 */
		UPFC_PS,
		/**
		 * UPFC潮流调制
		 */
		UPFC_SS,
		/**
		 * 直流
		 */
		LCC6,
		/**
		 * 静止无功装置
		 */
		SVC5,
		/**
		 * 低频振荡抑制VSC
		 */
		LFOD_VSC,
		
	}

	// 发电机 //GEN
	public static enum DataLibTypeGEN implements IDataLibEnumBase {
		/**
		 * Columns of a GEN table row. Every column enum in this class has the same shape: Par_No
		 * comes first and is the column each row is filed under. getParser hands the constants to
		 * the row parser in declaration order, so inserting, removing or reordering constants
		 * changes what the parser is given for every row of that table.
		 */
		Par_No, xd, xdp, xdpp, xq, xqp, xqpp, x2, ra, td0p, td0pp, tq0p, tq0pp, tj, a, b, n, d_sec, note;

		/**
		 * Returns the identifier exactly as declared, so column names are case-sensitive; across
		 * the enums the last column is spelled "note", "Note" or "NOTE", and these are different
		 * names.
		 */
		@Override
		public String columnName() {
			return name();
		}

		/**
		 * Every constant of the enum returns Par_No, so mapInputLine can ask any element of the
		 * values array (it uses names[0]) for the key column.
		 */
		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机励磁 //AVR1
	public static enum DataLibTypeAVR1 implements IDataLibEnumBase {
		/**
		 * Same Par_No-first layout as the GEN columns; only the column list differs.
		 */
		Par_No, k_measure, k_amplify, k_feed, efd_max, efd_min, t_measure, t_amplify, t_feed, t_exciter, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机励磁 //AVR2
	public static enum DataLibTypeAVR2 implements IDataLibEnumBase {
		Par_No, k_measure, k_amplify, k_type, vt_max, vt_min, k_voltage, k_current, k_arc, efd_max, efd_min, t_measure, t_amplify, t1, t2, t3, t4, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机调速 //GOV1
	public static enum DataLibTypeGOV1 implements IDataLibEnumBase {
		Par_No, if1, if2, if3, valve_max, valve_min, gate_max, gate_min, dead_range, k_overheat, if4, t_service, if5, if6, if7, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 电动机 //MOTO
	public static enum DataLibTypeMOTO implements IDataLibEnumBase {
		Par_No, r_rotator, x_coil, x_rotator, k_damp, p_damp, s0_slip, t1_rotator, t2_rotator, fp, fq, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 静止无功补偿装置 //SVC1
	public static enum DataLibTypeSVC1 implements IDataLibEnumBase {
		Par_No, k_amplify, db_max, db_min, b_max, b_min, t_amplify, t_measure, t_rectifier, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 静止无功补偿装置 //SVC2
	public static enum DataLibTypeSVC2 implements IDataLibEnumBase {
		Par_No, x_reactor, t_lag, x_capacity, i_overload, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机 //PSS1
	public static enum DataLibTypePSS1 implements IDataLibEnumBase {
		Par_No, k_rotate, k_power, k_voltage, k_type, vs_max, vs_min, t_washout, t1_shift, t2_shift, t3_shift, t4_shift, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 负荷 //LOAD
	public static enum DataLibTypeLOAD implements IDataLibEnumBase {
		/**
		 * Load table columns; "fp" and "fq" here are constants of this enum, and DataInfo keys
		 * built from them never equal the same-named constants of DataLibTypeMOTO, because enum
		 * constants compare by identity.
		 */
		Par_No, ap, bp, cp, fp, np, aq, bq, cq, fq, nq, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 直流系统 //DC
	public static enum DataLibTypeDC implements IDataLibEnumBase {
		Par_No, zero1, zero2, t1_regulat, t2_regulat, t3_regulat, k_amplify, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 同步发电机交流励磁机励磁系统 //AVR310
	public static enum DataLibTypeAVR310 implements IDataLibEnumBase {
		/**
		 * A long list read left to right; the leparno, oeparno and oiparno columns are ordinary
		 * columns here with no link to other tables in this class.
		 */
		Par_No, xc_modul, tr_measure, k_dcplus, kv_integ, t1_series, t2_series, t3_series, t4_series, ka_amplify, ta_amplify, vamax, vamin, kf_paral, tf_paral, kh1_feed, kb_adjust, t5_adjust, vrmax, vrmin, ke_exciter, te_exciter, vemax, c1_exciter, c2_exciter, kc_load, kd_exciter, efdmax, r_model, vmax1, vmin1, vmax2, vmin2, lelocation, lemodel, leparno, oelocation, oemodel, oeparno, oilocation, oimodel, oiparno, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 同步发电机交流励磁机励磁系统 //AVR1112
	public static enum DataLibTypeAVR1112 implements IDataLibEnumBase {
		Par_No, xc_modul, tr_measure, k_dcplus, kv_integ, t1_series, t2_series, t3_series, t4_series, ka_amplify, ta_amplify, vamax, vamin, kf_paral, tf_paral, vrmax, vrmin, kc_load, vs_pos, r_model, vmax1, vmin1, vmax2, vmin2, lelocation, lemodel, leparno, oelocation, oemodel, oeparno, oilocation, oimodel, oiparno, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机 //PSS2
	public static enum DataLibTypePSS2 implements IDataLibEnumBase {
		Par_No, k_rotate, k_power, k_voltage, t_measure, t_washout1, t_washout2, t1_shift, t2_shift, t3_shift, t4_shift, t5_shift, t6_shift, vs_max, vs_min, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 馈电回路 //CLOAD
	public static enum DataLibTypeCLOAD implements IDataLibEnumBase {
		Par_No, r1, x1, xm, r2, x2, tj, a, b, kpm, mlf, p_z, p_i, q_z, q_i, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 负荷 //DLOAD
	public static enum DataLibTypeDLOAD implements IDataLibEnumBase {
		Par_No, rank, a1, a2, b0, b1, b2, a1p, a2p, b0p, b1p, b2p, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机 //PSS3
	public static enum DataLibTypePSS3 implements IDataLibEnumBase {
		Par_No, kp, k0p, k1p, k2p, k3p, td, t1_shift, t2_shift, t3_shift, vs_max, vs_min, tacc, macc, nacc, iacc, ktype, k4p, t4_shift, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 水轮机调速器 //GOV2
	public static enum DataLibTypeGOV2 implements IDataLibEnumBase {
		Par_No, k_rev, death, tr, tb, topen, tc, velc, velo, pmax, pmin, tch, fhp, trh, fip, tco, flp, lnd, tsh, td, tw, k_mp, tdly, vmax, vmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 水轮机调速器 //GOV3
	public static enum DataLibTypeGOV3 implements IDataLibEnumBase {
		/**
		 * GOV3 shares many names with GOV4 and GOV5, but each enum is its own type, so rows from
		 * these tables never share keys in a DataLibInfo.
		 */
		Par_No, death, k_rev, t1, kmld, kp1, kd1, ki1, imax1, imin1, pmax1, pmin1, kmldf, ffmax, ffmin, kmap, kp2, kd2, ki2, imax2, imin2, pmax2, pmin2, cmax, cmin, tc, topen, velc, velo, pmax, pmin, tf, kp, kd, ki, imax, imin, pidmax, pidmin, tch, fhp, trh, fip, tco, flp, lnd, tsh, td, tw, k_mp, tdly, vmax, vmin, t4, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 水轮机调速器 //GOV4
	public static enum DataLibTypeGOV4 implements IDataLibEnumBase {
		Par_No, t1, death, k_rev, kmct, kp1, kd1, ki1, imax1, imin1, pmax1, pmin1, k2, ffmax, ffmin, tc, topen, velc, velo, pmax, pmin, tf, kp, kd, ki, imax, imin, pidmax, pidmin, tch, fhp, trh, fip, tco, flp, lnd, tsh, td, tw, k_mp, tdly, vmax, vmin, t4, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 水轮机调速器 //GOV5
	public static enum DataLibTypeGOV5 implements IDataLibEnumBase {
		Par_No, t_lb, death, kmlb, k1, k2, kmct, kp1, kd1, ki1, imax1, imin1, pmax1, pmin1, ffmax, ffmin, tc, topen, velc, velo, pmax, pmin, tf, kp, kd, ki, imax, imin, pidmax, pidmin, tch, fhp, trh, fip, tco, flp, lnd, tsh, td, tw, k_mp, tdly, vmax, vmin, t4, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 静止无功补偿装置 //SVC3
	public static enum DataLibTypeSVC3 implements IDataLibEnumBase {
		Par_No, ts1, vemax, ts2, ts3, a, b, ts4, ts5, ksvs, ksd, bmax, bmaxp, bminp, bmin, ts6, dv, ks1, ts7, ts8, ts9, ap, bp, ts13, ts14, ts15, ts16, ks3, vscsmax, ierr, ks2, ts10, ts11, ts12, vscsmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机励磁 //AVR13
	public static enum DataLibTypeAVR13 implements IDataLibEnumBase {
		Par_No, rc, xc, tr, vimax, vimin, tb, tc, ka, ta, vrmax, vrmin, kf, tf, kc, efd_max, efd_min, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 系统等值电机 //SLM
	public static enum DataLibTypeSLM implements IDataLibEnumBase {
		Par_No, rd, xd, mtype, s0, mlf, r1, x1, r2, x2, tj, xm, a, b, pfact, p_z, q_z, p_i, q_i, fp, fq, gen_valid, gen_p0, gen_q0, gen_sn, gen_pn, gen_model, gen_par, avr_model, avr_par, gov_model, gov_par, pss_model, pss_par, k_sb, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机 //PSS4
	public static enum DataLibTypePSS4 implements IDataLibEnumBase {
		Par_No, trw, t5, t6, t7, kr, trp, tw, tw1, tw2, ks, t9, t10, t12, kw, kp, t1, t2, t13, t14, t3, t4, vsmax, vsmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机励磁 //AVR14
	public static enum DataLibTypeAVR14 implements IDataLibEnumBase {
		Par_No, rc, xc, tr, ka, ta, kp, ki, vrmax, vrmin, ikp, iki, vfmax, vfmin, kt, tt, kifd, tifd, efd_max, efd_min, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机 //PSS5
	public static enum DataLibTypePSS5 implements IDataLibEnumBase {
		Par_No, t1, t2, t3, t4, t5, a, p, k1, t6, k2, k, vsmax, vsmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 可控串联补偿装置 //TCSC
	public static enum DataLibTypeTCSC implements IDataLibEnumBase {
		Par_No, kap, tap, twp, t1p, t2p, t3p, t4p, kav, tav, twv, t1v, t2v, t3v, t4v, ta1, tb1, kxc01, kpp, ttcsc, x_max, x_min, in1, ib, xc0, alfa, death_p, death_v, iquit, tquit, iopen, topen, ta2, tb2, ta3, tb3, ta4, tb4, ta5, tb5, mkctrl, mkmov, capp, maxmove, maxmovs, iopermax, trecon, dtrecon, ireconmax, dtreconmax, mkopenrecon, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 风电机组 //WGMOT
	public static enum DataLibTypeWGMOT implements IDataLibEnumBase {
		/**
		 * The list continues on the next line before note; line breaks have no effect, and order
		 * runs left to right and then down.
		 */
		Par_No, gratepower, windpower_model, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, turbine_radius, axis_flex, axis_damp, omega_base, omega_base_t, tj_turbine, tj_gen, th, rho, omega_rate, vwind_ci, vwind_co, vwind_rate, vwind0, turbine_model, r2,x2,x1,td01,
		note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 双馈风力发电机组 //WGGE
	public static enum DataLibTypeWGGE implements IDataLibEnumBase {
		Par_No, gratepower, windpower_model, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, turbine_radius, axis_flex, axis_damp, omega_base, omega_base_t, tj_turbine, tj_gen, th, rho, omega_rate, vwind_ci, vwind_co, vwind_rate, vwind0, turbine_model, kpp, kip, tp, thetamax, thetamin, dthetamax, dthetamin, pmax, pmin, dpmax, dpmin, kpc, kic, kptrq, kitrq, tpc, tr, tv, kpv, kiv, kqi, kvi, qmax, qmin, xiqmax, xiqmin, vmax, vmin, ipmax, qmod, cosphi, tco, xpp, rl, xl, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 风力发电机 //WDGEN1
	public static enum DataLibTypeWDGEN1 implements IDataLibEnumBase {
		/**
		 * The list wraps onto the next line; note stays the final constant.
		 */
		Par_No, gratepower, wtgmodel, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, iturbine_radius, axis_flex, axis_damp, omg_base, omg_baset, tj_turbine, tj_gen, th, rho, omg_rate, vwind_ci, vwind_co, vwind_rate, vwind0, tur_model, kpp, kip, tp, thetamax, thetamin, dthetamax, dthetamin, pmax, pmin, dpmax, dpmin, kpc, kic, kptrq, kitrq, tpc, tr, tv, kpv, kiv, kqi, kvi, qmax, qmin, xiqmax, xiqmin, vmax, vmin, ipmax, nqmod, cosphi, tco, xpp, rc, xc, vzerox, vbrkpt, pbrkpt, rrpwr, vl1, vl2, tl1, tl2, vh1, vh2, th1, th2, trv, fn, tc, tpwr, vermn, vermx, vfrz, tlpqd, kqd, xqd, tw, tpav, apcpa, apcpbc, apcpd, apcfa, apcfb, apcfc, apcfd, apcpmax, apcpmin, kwi, dbwi, tlpwi, twowi, urlwi, drlwi, pmxwi, pmnwi, lphl, lqhl, ebst, kdbr, imaxtd, iqmxv0, lvrtp, hvrtp, nwfflg, napcflg, npqflag, nlvrtflg, nlvplflg, nwdinflg, nqdroopflg, ndbrflg, convertype, lvpldt, lvplrrt, lvplosr, lvplddly, lvpludly, ipzerox, switchiqk, switchiin, tvemd, tmp1, tmp2, tmp3, tmp4, tmp5, tmp6, tmp7, tmp8, tmp9, tmp10,
		note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 风力发电机 //WDGEN2
	public static enum DataLibTypeWDGEN2 implements IDataLibEnumBase {
		/**
		 * Lists its columns like DataLibTypeWDGEN1 but is a separate enum type, so DataLibInfo
		 * keys from the two tables never compare equal even where the names match.
		 */
		Par_No, gratepower, wtgmodel, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, iturbine_radius, axis_flex, axis_damp, omg_base, omg_baset, tj_turbine, tj_gen, th, rho, omg_rate, vwind_ci, vwind_co, vwind_rate, vwind0, tur_model, kpp, kip, tp, thetamax, thetamin, dthetamax, dthetamin, pmax, pmin, dpmax, dpmin, kpc, kic, kptrq, kitrq, tpc, tr, tv, kpv, kiv, kqi, kvi, qmax, qmin, xiqmax, xiqmin, vmax, vmin, ipmax, nqmod, cosphi, tco, xpp, rc, xc, vzerox, vbrkpt, pbrkpt, rrpwr, vl1, vl2, tl1, tl2, vh1, vh2, th1, th2, trv, fn, tc, tpwr, vermn, vermx, vfrz, tlpqd, kqd, xqd, tw, tpav, apcpa, apcpbc, apcpd, apcfa, apcfb, apcfc, apcfd, apcpmax, apcpmin, kwi, dbwi, tlpwi, twowi, urlwi, drlwi, pmxwi, pmnwi, lphl, lqhl, ebst, kdbr, imaxtd, iqmxv0, lvrtp, hvrtp, nwfflg, napcflg, npqflag, nlvrtflg, nlvplflg, nwdinflg, nqdroopflg, ndbrflg, convertype, lvpldt, lvplrrt, lvplosr, lvplddly, lvpludly, ipzerox, switchiqk, switchiin, tvemd, tmp1, tmp2, tmp3, tmp4, tmp5, tmp6, tmp7, tmp8, tmp9, tmp10,
		note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 静止无功补偿装置 //CSR
	public static enum DataLibTypeCSR implements IDataLibEnumBase {
		Par_No, tr, kctrl, kp2, ki2, imax2, imin2, kp1, ki1, imax1, imin1, k4, k3, kf1, tf1, k1, k2, idmax, idmin, kf2, tf2, db, vmax, vmin, dltat, dltai, qn, x0, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 静止同步补偿器 //STM
	public static enum DataLibTypeSTM implements IDataLibEnumBase {
		Par_No, sbase, t1, t2, t3, t4, t5, tp, ts, kp, ki, kd, xt, vmax, vmin, icmax, ilmax, vstandby, ks1, ts7, ts8, ts9, ap, bp, ts13, ts14, ts15, ts16, ks3, vscsmax, ierr, ks2, ts10, ts11, ts12, vscsmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 水轮机调速器 //GOV6
	public static enum DataLibTypeGOV6 implements IDataLibEnumBase {
		Par_No, pmax, ar, t1, t2, t3, t4, t5, af, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 直驱风电机组 //DS1
	public static enum DataLibTypeDS1 implements IDataLibEnumBase {
		Par_No, td1, tf1, e1, a1, b1, c1, d1, k1, td2, tf2, e2, a2, b2, c2, d2, k2, pmax, pmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机 //NRPSS
	public static enum DataLibTypeNRPSS implements IDataLibEnumBase {
		Par_No, r, xdp, xq, xd, tdelay, ki, kd, kp, kpv, kiv, kdv, tj, td0p, twashout, efdmax, efdmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 调速器 //GOV7
	public static enum DataLibTypeGOV7 implements IDataLibEnumBase {
		Par_No, type1, type2, type3, t1, tr1, db1, db1max, db1min, kw, t2, tr2, ep, db2, db2max, db2min, t3, tr3, bp, db3, db3max, db3min, kp, kd, ki, td, intmax, intmin, pidmax, pidmin, yc, tclose, topen, velc, velo, pmax, pmin, tf, kp1, kd1, ki1, intmax1, intmin1, pidmax1, pidmin1, t4, tw, kwtype, at, tr, ynl, dbwp, dbwn, pchoice, promax1, promin1, promax2, promin2, ratelimp, ratelimn, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 直驱风电机组 //DS2
	public static enum DataLibTypeDS2 implements IDataLibEnumBase {
		Par_No, trect, db1, t1, krect, tinv, db2, t2, kinv, pmax, pmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 静止无功补偿装置 //SVC4
	public static enum DataLibTypeSVC4 implements IDataLibEnumBase {
		/**
		 * Mixed-case constants such as Tsw and Vemax keep their case in columnName, so "Vemax" and
		 * a lowercase "vemax" elsewhere are different column names.
		 */
		Par_No, k1, t1, ksvs1, ts1, ts2, ts3, ts4, k2, t3, ksvs2, ts5, ts6, ts7, ts8, vl, pl, td, tsf, t2, bmax, bmin, Tsw, Vemax, Vemin, Kitg1, Vimax, Vimin, Twp, Pemax, Pemin, Kitg2, Pimax, Pimin, Qcomp, Vcomp, Pcomp, Tvcomp, Tpcomp, Vquit, Pquit, Tvquit, Tpquit, Modeqt, QBquit, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 光伏发电 //SGEN
	public static enum DataLibTypeSGEN implements IDataLibEnumBase {
		Par_No, im, isc, vm, voc, smax, smin, kiv, kv, tv, ki2, ki, ti, kpwm, tl, imax, imin, kf, tc, amax, amin, site, t, v1, v2, v3, v4, tv1, tv2, tv3, tv4, tvback, f1, f2, f3, f4, tf1, tf2, tf3, tf4, tfback, i1, i2, ti1, ti2, ti3, tiback, v21, v22, te1, te2, teback, tback, vtbase, isprct, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 直驱风电机组 //DS3
	public static enum DataLibTypeDS3 implements IDataLibEnumBase {
		Par_No, tr1, kr, db1, k1, t1, dfmax1, dfmin1, intmax1, intmin1, pmax1, pmin1, tr2, ki, db2, k2, t2, dfmax2, dfmin2, intmax2, intmin2, pmax2, pmin2, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 调速器 //GOV8
	public static enum DataLibTypeGOV8 implements IDataLibEnumBase {
		Par_No, t1, tr1, db1p, db1n, max1, min1, rti1, rtd1, mode, t2, tr2, ep, db2, max2, min2, rti2, rtd2, kp1, ki1, kd1, td1, intmax1, intmin1, pidmax1, pidmin1, nmc, npa, t3, tr3, bp, db3, max3, min3, kp2, ki2, kd2, td2, intmax2, intmin2, pidmax2, pidmin2, kw, wcp, wcn, dbip, dbin, tdy1, tdy2, maxi, mini, kpi, kii, kdi, bpi, kp, kd, ki, intmax, intmin, pidmax, pidmin, tc, topen, tf, tdy, velc, velo, pmax, pmin, y1, q1, y2, q2, y3, q3, a, b, tw, rti0, rtd0, dp1, dp2, tqm, kp3, ki3, kd3, td3, dbhp, t4, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 调速器 //GOV9
	public static enum DataLibTypeGOV9 implements IDataLibEnumBase {
		Par_No, t1, death, k_rev, kmct, kp1, kd1, ki1, imax1, imin1, pmax1, pmin1, k2, ffmax, ffmin, tc, topen, velc, velo, pmax, pmin, tf, kp, kd, ki, imax, imin, pidmax, pidmin, tch, fhp, trh, fip, tco, flp, lnd, tsh, td, tw, k_mp, tdly, vmax, vmin, tr_pm, tr_pe, tdelay1, tdelay2, tdelay3, rr, rf, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 直流 //DC1
	public static enum DataLibTypeDC1 implements IDataLibEnumBase {
		Par_No, g_amax, t_amax, gammaref, gammamin, kp_vca, ti_vca, k1_ra, k2_ra, cdl, dl, decr, t_ga, td_ret, th_ret, th_res, mode, lead, fp_co, bc_on, udlow, udhigh, udtup, udtdn, iomin_vdcl, iomin, id_t, gain, kp, ti, g_cf, k_cf, t_dn_cf, alpha_res, u_enable, uk, Gama_fail, Iovs, Tovs, Iovl, Tovl, Tflock, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机 //PSS7
	public static enum DataLibTypePSS7 implements IDataLibEnumBase {
		Par_No, la, lb, lc, ca, cb, cd, cf, t1, kl, kl1, kl2, kl3, kl4, tl1, tl2, tl3, tl4, tl5, tl6, tl7, tl8, tl9, tl10, tl11, tl12, vlmax, vlmin, ki, ki1, ki2, ki3, ki4, ti1, ti2, ti3, ti4, ti5, ti6, ti7, ti8, ti9, ti10, ti11, ti12, vimax, vimin, kh, kh1, kh2, kh3, kh4, th1, th2, th3, th4, th5, th6, th7, th8, th9, th10, th11, th12, vhmax, vhmin, vsmax, vsmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 电压源换流器 //VSC
	public static enum DataLibTypeVSC implements IDataLibEnumBase {
		Par_No, flag, mode, cp, kp_p, ti_p, kp_q, ti_q, kp_ud, ti_ud, max_p, min_p, max_q, min_q, max_ud, min_ud, kp_udlim, ti_udlim, udref_max, udref_min, max_udlim, min_udlim, kp_id, ti_id, kp_iq, ti_iq, max_id, min_id, max_iq, min_iq, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 汽轮机调速器 //GOV10
	public static enum DataLibTypeGOV10 implements IDataLibEnumBase {
		Par_No, t1, tr1, kw, db1p, db1n, dmax1, dmin1, kp, ki, kd, tv, imax, imin, pidmax, pidmin, mode, pflag, bpflag, t2, tr2, digisamp, ep, rr, rf, db2p, db2n, dbmax2, dbmin2, t3, tr3, p1, p2, p3, kp21, ki21, kd21, td21, kp22, ki22, kd22, td22, kp23, ki23, kd23, td23, imax2, imin2, pidmax2, pidmin2, fh, fl, tdelay, tmode, kps, kis, kds, imaxs, imins, pidmaxs, pidmins, tos, tcs, velclose, velopen, dbsp, dbsn, psmax, psmin, t2s, t3s, t4s, yy1, q1, yy2, q2, yy3, q3, kp1, kp2, kr, a, b, tw, kpj, kij, kdj, imaxj, iminj, pidmaxj, pidminj, toj, tcj, velclosej, velopenj, dbjp, dbjn, pjmax, pjmin, t2j, t3j, t4j, x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6, x7, y7, x8, y8, x9, y9, x10, y10, bp, nsource, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 同步发电机 //AVR16
	public static enum DataLibTypeAVR16 implements IDataLibEnumBase {
		Par_No, tr, kc1, kc2, vrmax, vrmin, k, kv, t1, t2, t3, t4, ka, ta, vmax, vmin, vamax, vamin, kf, tf, lkp, lkn, hlction, kh, th1, th2, ifmax, ifc, ifl, b, kfh, lction, swl, tl1, tl2, tl3, tl4, tlu, kl, klv, vuelmax, vuelmin, pl1, ql1, pl2, ql2, pl3, ql3, pl4, ql4, pl5, ql5, dlction, td1, td2, kd, itl, itc, bd, kth, tq1, tq2, tq3, tq4, tu, kq, kqv, tdy, tsf, voelmax, voelmin, ph1, qh1, ph2, qh2, ph3, qh3, ph4, qh4, ph5, qh5, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机 //LE1
	public static enum DataLibTypeLE1 implements IDataLibEnumBase {
		Par_No, tr, pmax, pmin, p1, q1, p2, q2, p3, q3, p4, q4, p5, q5, p6, q6, p7, q7, uth, uat, tqa, dqr, kq, t1, t2, qcmax, qcmin, qd, tqd, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 电压源换流器 //VSC2
	public static enum DataLibTypeVSC2 implements IDataLibEnumBase {
		/**
		 * Ends with "Note" rather than the lowercase "note" used by most earlier enums, since
		 * columnName returns the identifier unchanged.
		 */
		Par_No, cway, ctype, tr, k1, ki1, k2, ki2, idmax, idmin, iqmax, iqmin, idomax, idomin, iqomax, iqomin, dctype, altn, kpd1, kid1, kpd2, kid2, kpd3, kid3, kdd1, tdd1, kdd2, tdd2, kdd3, tdd3, id1max, id1min, ido1max, ido1min, id2max, id2min, ido2max, ido2min, id3max, id3min, ido3max, ido3min, udcrefl, udcrefh, ku, kp, qctype, kpq, kiq, iq1max, iq1min, kdq, tdq, iqo1max, iqo1min, isolt, ratphaf, Pll_kp, negnk, ak2pd, ak2id, a2mxid, a2mnid, a2mxd, a2mnd, ak2pq, ak21q, a2mxiq, a2mniq, a2mxq, a2mnq, a2limit, Vach, Vacl, Vdch1, Vdcl1, pcovup, tpcov, Aup1, tacbk, cbreak, tracd, trdcd, Pll_ki, eacd, edcd, eacq, Vcacup, Vcaclw, Vconup, Vconlw, Vbacup, Vbaclw, distrqd, Vacprup, Vacprlw, Vacbcup, Vacbclw, Frqprup, Frqprlw, Frqbcup, Frqbclw, kpq2, kiq2, iq2max, iq2min, kdq2, tdq2, iqo2max, iqo2min, dcstep, Taup1, Hmratio, Hmdecra, tvach, tvacl, Vdch2, Vdcl2, tvdch1, tvdcl1, tvdch2, tvdcl2, Aup2, Taup2, Aup3, Taup3, Aupgr, Taupgr, Vunb1, Vunb2, tvunb1, tvunb2, Aunb1, Aunb2, taunb1, taunb2, trescon, timres, tresacc, tresval, trescre, fcovup, Tfcovup, fcovlw, Tfcovlw, tvcacup, tvcaclw, Alimcd1, kidw, Alimcd2, Ua1, Ua2, Kiup, Puprat, Plwrat, Uduprat, Udlwrat, Rcharg, Rdiode, Quprat, Qlwrat, Uauprat, Ualwrat, dUacrefl, dUacrefh, Pzz1, Pzz2, Pzz3, Pzz4, Pzz5, Pzz6, Pzz7, Pzz8, Pzz9, Quu1, Quu2, Quu3, Quu4, Quu5, Quu6, Quu7, Quu8, Quu9, Qww1, Qww2, Qww3, Qww4, Qww5, Qww6, Qww7, Qww8, Qww9, Alimcq1, tua1, tpex1, tqex1, tvex1, Ub1, Uc1, Ud1, tuc1, Coupv, Ub2, tua2, Alimcq2, Uc2, tuc2, tdcvex1, Coupp, Forwp, Satup, Forwdcv, Satudcv, Forwq, Satuq, Follwq, Satuacv, Satuf, Vupin, Vlowin, Kiupq, tuefsmo, Ue1, Uf1, tue1, tuf1, tub1, tud1, tub2, tud2, Ud2, tpex2, tqex2, tvex2, tdcvex2, Alimfd1, Alimfq1, Alimfd2, Alimfq2, Ifaucd1, Ifaucq1, Ifaucd2, Ifaucq2, Ifaufd1, Ifaufq1, Ifaufd2, Ifaufq2, Ifausd1, Ifausq1, Ifausd2, Ifausq2, Iforb, R_acp, X_acp, Grp_acp, Vin_acp, Tin_acp, Vout_acp, Tout_acp, Rt_acp, Xt_acp, Ton_acp, Toff_acp, Contyp, Alim1, Alim2, Darfd1, Darfq1, Daefd2, Daefq2, Kupd0, Kupq0, tbefupd, tbefupq, Abslowa, Unlimq1, Unlimq2, CHGVACTR, Kpq3, Kiq3, Iqo3max, Iqo3min, Oppstr, Vchgrat, Kiupdx, Kiupqx, Kdcsca, Vmodup, Vmodlw, tmody, freqmd, tfreq, Di1, Akp1, Di2, Akp2, Pco_kp, back44, back45, back46, Note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 直流线路 //MDCLn1
	public static enum DataLibTypeMDCLn1 implements IDataLibEnumBase {
		Par_No, vpdcup, vpdclw, apdcup, tpdcup, apdcdf, tdcbrk, idcbk, tpdcdf, tpdvah, tpdval, Vvlih, Avlih, Tvlih1, Tvlih2, trest, Tretval, timres, Lkvsc, Tmsi, NIFILT1, CHI1, LMI1, RMI1, CLI1, LLI1, RLI1, NIFILT2, CHI2, LMI2, RMI2, CLI2, LLI2, RLI2, NJFILT1, CHJ1, LMJ1, RMJ1, CLJ1, LLJ1, RLJ1, NJFILT2, CHJ2, LMJ2, RMJ2, CLJ2, LLJ2, RLJ2, CI0, CJ0, SDIO, RDIO, ADIO, UDIO, STHY, RTHY, UTHY1, UTHY2, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机 //OE1
	public static enum DataLibTypeOE1 implements IDataLibEnumBase {
		Par_No, kl1, ifdlim, ifdinf, b, c, t, kl2, tl1, tl2, valid1, valid2, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	// 发电机极限 //LE2
	public static enum DataLibTypeLE2 implements IDataLibEnumBase {
		Par_No, ntype, kh, t1, t2, p1, q1, p2, q2, p3, q3, p4, q4, p5, q5, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * 直驱风电机组 //DS4
	 */
	public static enum DataLibTypeDS4 implements IDataLibEnumBase {
		/**
		 * Constants like Tr and Kr differ from the lowercase tr and kr in other enums, both as
		 * identifiers and as column names.
		 */
		Par_No, Tr, Kr, Dfrmax, Dfrmin, Drplus, Drminus, Tr1, Tr2, Tr3, Tr4, Tr5, Kr1, Ti, Ki, Dfimax, Dfimin, Diplus, Diminus, Ti1, Ti2, Ti3, Ti4, Ti5, Ki1, Pmodmax, Pmodmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * PSS8
	 */
	public static enum DataLibTypePSS8 implements IDataLibEnumBase {
		Par_No, Kqv, Tqv, TQ1, TQ1P, TQ2, TQ2P, TQ3, TQ3P, Vsmax, Vsmin, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * 光伏电站 //PMAC
	 */
	public static enum DataLibTypePMAC implements IDataLibEnumBase {
		Par_No, Tr, T1, T2, Kh, Kq, Kv, Ti, Utl, Uth, Uhl, Uhh, note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * 双馈电机 //DFIG2
	 */
	public static enum DataLibTypeDFIG2 implements IDataLibEnumBase {
		/**
		 * The list spans three lines and ends with "Note"; DataLibTypePMSG2 lists the same names,
		 * yet its constants are distinct keys.
		 */
		Par_No, WTGMODEL, GRATEPOWER, OMEGA_BASE, TJ_GEN, Rs, Rr, Ls, Lr, Lm, Td0p, Lss, Lrr, Lp, A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19, A20, A21, A22, A23, A24, A25, VWIND_RATE, VWIND0, VWIND_CI, VWIND_CO, RHO, KB, rhoAr2, NWfflg, TURBINE_RADIUS, OMEGA_BASE_T, TJ_TURBINE, OMEGA_RATE, OMEGA_BASE_T_CONV,
		OMEGA_BASE_CONV, GRATEPOWER_CONV,
		NTURBINE_MODEL, AXIS_FLEX, AXIS_DAMP, dPord_max, dPord_min, Temax, Temin, dTemax, dTemin, Twgen, Twref, woffset, Kptrq, Kitrq, SpeedPeFlag, p1, spd1, p2, spd2, p3, spd3, p4, spd4, Kpw, Kiw, Kpc, Kic, Kcc, Ttheta, Thetamax, Thetamin, DThetamax, DThetamin, NWdinflg, Kwi, dbwi, Tlpwi, Twowi, urlwi, drlwi, Pmxwi, Pmnwi, Kptrq_Aft_WndInt, Kitrq_Aft_WndInt, Tpord_Aft_WndInt, NDBRflg, Ebst, Kdbr, VLin, VLout, VHin, VHout, VL1, VL2, TL1, TL2, VH1, VH2, TH1, TH2, NLVRTFLG, LVRTPORTION, HVRTPORTION, VpfrzL, VpfrzH, VlfrzL, VlfrzH, PQ_flag, PQ_LHVRT_FLAG, IpCLL_LHVRT_norm_FLAG, Vq1, Iq1, Vq2, Iq2, Vq3, Iq3, Vq4, Iq4, Vp1, Ip1, Vp2, Ip2, Vp3, Ip3, Vp4, Ip4, Tfltr, Trp, Trf, Trv, Freq_flag, Krp, PPOI_flag, fdb1, fdb2, Dup, Ddn, Dup_Pmax, Ddn_Pmin, Perrmax, Perrmin, Kp_pp, Ki_pp, Ppoimax, Ppoimin, Tlag, Vcmp_flag, PFPOI_flag, QPOI_flag, Rc, Xc, Kc, Vpdb1, Vpdb2, Verrmax, Verrmin, Kp_pv, Ki_pv, Qpdb1, Qpdb2, Qerrmax, Qerrmin, Kp_pq, Ki_pq, Qpoimax, Qpoimin, Tft, Tfv, Pmax, Pmin, Qmax, Qmin, dPmax, dPmin, dQmax, dQmin, Ip_max, Ip_min, Iq_max, Iq_min, I_max, I_min, Tg, P_flag, Tpord, Kp_lp, Ki_lp, Tip, Qref_flag, V_flag, Q_flag, Tqord, Tiq, Kp_lqv, Ki_lqv, Vmax, Vmin, Kp_lv, Ki_lv, Kp_lq, Ki_lq, Vldb1, Vldb2, Kqv, Iqinjh, Iqinjl, LVRT_IN_PFLAG, KP_LVRT, Pset_LV, K1_Ip_LV, K2_Ip_LV, Ipset_LV, VZEROX, VBRKPT, IpBRKPT, LVRT_IN_QFLAG, KQ_LV, Qset_LV, K1_Iq_LV, K2_Iq_LV, Iqset_LV, Ip_LVREC0_FLAG, KIp_LVREC0, Ipset_LVREC0, TLVRT_RECOVER0, Iq_LVREC0_FLAG, KIq_LVREC0, Iqset_LVREC0, HVRT_IN_PFLAG, KP_HV, Pset_HV, K1_Ip_HV, K2_Ip_HV, Ipset_HV, HVRT_IN_QFLAG, KQ_HV, Qset_HV, K1_Iq_HV, K2_Iq_HV, Iqset_HV, Ip_HVREC0_FLAG, KIp_HVREC0, Ipset_HVREC0, THVRT_RECOVER0, Iq_HVREC0_FLAG, KIq_HVREC0, Iqset_HVREC0, LVRT_RECOVER_PFLAG, dIp_RECOVER_max, Tcons_Precover, Ip_rec_a, Ip_rec_b, Ip_rec_c, Ip_rec_d, Ip_rec_t0, LVRT_RECOVER_QFLAG, Tcons_Qrecover, ICONTYP_UBL, IK1_Ip_LV_UBL, IK2_Ip_LV_UBL, IIpset_LV_UBL, IK3_Ip_LV_UBL, IK1_Iq_LV_UBL, IK2_Iq_LV_UBL, IIqset_LV_UBL, IK3_Iq_LV_UBL, Temp1, Temp2, Temp3, Temp4, Temp5, Temp6, Temp7, Temp8, Temp9, Temp10, Note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * 永磁风机模型Ⅱ //PMSG2
	 */
	public static enum DataLibTypePMSG2 implements IDataLibEnumBase {
		Par_No, WTGMODEL, GRATEPOWER, OMEGA_BASE, TJ_GEN, Rs, Rr, Ls, Lr, Lm, Td0p, Lss, Lrr, Lp, A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19, A20, A21, A22, A23, A24, A25, VWIND_RATE, VWIND0, VWIND_CI, VWIND_CO, RHO, KB, rhoAr2, NWfflg, TURBINE_RADIUS, OMEGA_BASE_T, TJ_TURBINE, OMEGA_RATE, OMEGA_BASE_T_CONV,
		OMEGA_BASE_CONV, GRATEPOWER_CONV,
		NTURBINE_MODEL, AXIS_FLEX, AXIS_DAMP, dPord_max, dPord_min, Temax, Temin, dTemax, dTemin, Twgen, Twref, woffset, Kptrq, Kitrq, SpeedPeFlag, p1, spd1, p2, spd2, p3, spd3, p4, spd4, Kpw, Kiw, Kpc, Kic, Kcc, Ttheta, Thetamax, Thetamin, DThetamax, DThetamin, NWdinflg, Kwi, dbwi, Tlpwi, Twowi, urlwi, drlwi, Pmxwi, Pmnwi, Kptrq_Aft_WndInt, Kitrq_Aft_WndInt, Tpord_Aft_WndInt, NDBRflg, Ebst, Kdbr, VLin, VLout, VHin, VHout, VL1, VL2, TL1, TL2, VH1, VH2, TH1, TH2, NLVRTFLG, LVRTPORTION, HVRTPORTION, VpfrzL, VpfrzH, VlfrzL, VlfrzH, PQ_flag, PQ_LHVRT_FLAG, IpCLL_LHVRT_norm_FLAG, Vq1, Iq1, Vq2, Iq2, Vq3, Iq3, Vq4, Iq4, Vp1, Ip1, Vp2, Ip2, Vp3, Ip3, Vp4, Ip4, Tfltr, Trp, Trf, Trv, Freq_flag, Krp, PPOI_flag, fdb1, fdb2, Dup, Ddn, Dup_Pmax, Ddn_Pmin, Perrmax, Perrmin, Kp_pp, Ki_pp, Ppoimax, Ppoimin, Tlag, Vcmp_flag, PFPOI_flag, QPOI_flag, Rc, Xc, Kc, Vpdb1, Vpdb2, Verrmax, Verrmin, Kp_pv, Ki_pv, Qpdb1, Qpdb2, Qerrmax, Qerrmin, Kp_pq, Ki_pq, Qpoimax, Qpoimin, Tft, Tfv, Pmax, Pmin, Qmax, Qmin, dPmax, dPmin, dQmax, dQmin, Ip_max, Ip_min, Iq_max, Iq_min, I_max, I_min, Tg, P_flag, Tpord, Kp_lp, Ki_lp, Tip, Qref_flag, V_flag, Q_flag, Tqord, Tiq, Kp_lqv, Ki_lqv, Vmax, Vmin, Kp_lv, Ki_lv, Kp_lq, Ki_lq, Vldb1, Vldb2, Kqv, Iqinjh, Iqinjl, LVRT_IN_PFLAG, KP_LVRT, Pset_LV, K1_Ip_LV, K2_Ip_LV, Ipset_LV, VZEROX, VBRKPT, IpBRKPT, LVRT_IN_QFLAG, KQ_LV, Qset_LV, K1_Iq_LV, K2_Iq_LV, Iqset_LV, Ip_LVREC0_FLAG, KIp_LVREC0, Ipset_LVREC0, TLVRT_RECOVER0, Iq_LVREC0_FLAG, KIq_LVREC0, Iqset_LVREC0, HVRT_IN_PFLAG, KP_HV, Pset_HV, K1_Ip_HV, K2_Ip_HV, Ipset_HV, HVRT_IN_QFLAG, KQ_HV, Qset_HV, K1_Iq_HV, K2_Iq_HV, Iqset_HV, Ip_HVREC0_FLAG, KIp_HVREC0, Ipset_HVREC0, THVRT_RECOVER0, Iq_HVREC0_FLAG, KIq_HVREC0, Iqset_HVREC0, LVRT_RECOVER_PFLAG, dIp_RECOVER_max, Tcons_Precover, Ip_rec_a, Ip_rec_b, Ip_rec_c, Ip_rec_d, Ip_rec_t0, LVRT_RECOVER_QFLAG, Tcons_Qrecover, ICONTYP_UBL, IK1_Ip_LV_UBL, IK2_Ip_LV_UBL, IIpset_LV_UBL, IK3_Ip_LV_UBL, IK1_Iq_LV_UBL, IK2_Iq_LV_UBL, IIqset_LV_UBL, IK3_Iq_LV_UBL, Temp1, Temp2, Temp3, Temp4, Temp5, Temp6, Temp7, Temp8, Temp9, Temp10, Note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * 光伏电站模型Ⅱ //PV2
	 */
	public static enum DataLibTypePV2 implements IDataLibEnumBase {
		/**
		 * PV2 and BESS declare parallel lists, but each belongs to its own enum type and its own
		 * table in dataLibInfoMap.
		 */
		Par_No, WECCMODEL, GRATEPOWER, SREF, B_BATTERY, SOC_max, SOC_min, SOC_ini, T_total, VLin, VLout, VHin, VHout, VL1, VL2, TL1, TL2, VH1, VH2, TH1, TH2, NLVRTFLG, LVRTPORTION, HVRTPORTION, VpfrzL, VpfrzH, VlfrzL, VlfrzH, PQ_flag, PQ_LHVRT_FLAG, IpCLL_LHVRT_norm_FLAG, Vq1, Iq1, Vq2, Iq2, Vq3, Iq3, Vq4, Iq4, Vp1, Ip1, Vp2, Ip2, Vp3, Ip3, Vp4, Ip4, Tfltr, Trp, Trf, Trv, Freq_flag, Krp, PPOI_flag, fdb1, fdb2, Dup, Ddn, Dup_Pmax, Ddn_Pmin, Perrmax, Perrmin, Kp_pp, Ki_pp, Ppoimax, Ppoimin, Tlag, Vcmp_flag, PFPOI_flag, QPOI_flag, Rc, Xc, Kc, Vpdb1, Vpdb2, Verrmax, Verrmin, Kp_pv, Ki_pv, Qpdb1, Qpdb2, Qerrmax, Qerrmin, Kp_pq, Ki_pq, Qpoimax, Qpoimin, Tft, Tfv, Pmax, Pmin, Qmax, Qmin, dPmax, dPmin, dQmax, dQmin, Ip_max, Ip_min, Iq_max, Iq_min, I_max, I_min, Tg, P_flag, Tpord, Kp_lp, Ki_lp, Tip, Qref_flag, V_flag, Q_flag, Tqord, Tiq, Kp_lqv, Ki_lqv, Vmax, Vmin, Kp_lv, Ki_lv, Kp_lq, Ki_lq, Vldb1, Vldb2, Kqv, Iqinjh, Iqinjl, LVRT_IN_PFLAG, KP_LVRT, Pset_LV, K1_Ip_LV, K2_Ip_LV, Ipset_LV, VZEROX, VBRKPT, IpBRKPT, LVRT_IN_QFLAG, KQ_LV, Qset_LV, K1_Iq_LV, K2_Iq_LV, Iqset_LV, Ip_LVREC0_FLAG, KIp_LVREC0, Ipset_LVREC0, TLVRT_RECOVER0, Iq_LVREC0_FLAG, KIq_LVREC0, Iqset_LVREC0, HVRT_IN_PFLAG, KP_HV, Pset_HV, K1_Ip_HV, K2_Ip_HV, Ipset_HV, HVRT_IN_QFLAG, KQ_HV, Qset_HV, K1_Iq_HV, K2_Iq_HV, Iqset_HV, Ip_HVREC0_FLAG, KIp_HVREC0, Ipset_HVREC0, THVRT_RECOVER0, Iq_HVREC0_FLAG, KIq_HVREC0, Iqset_HVREC0, LVRT_RECOVER_PFLAG, dIp_RECOVER_max, Tcons_Precover, Ip_rec_a, Ip_rec_b, Ip_rec_c, Ip_rec_d, Ip_rec_t0, LVRT_RECOVER_QFLAG, Tcons_Qrecover, ICONTYP_UBL, IK1_Ip_LV_UBL, IK2_Ip_LV_UBL, IIpset_LV_UBL, IK3_Ip_LV_UBL, IK1_Iq_LV_UBL, IK2_Iq_LV_UBL, IIqset_LV_UBL, IK3_Iq_LV_UBL, Temp1, Temp2, Temp3, Temp4, Temp5, Temp6, Temp7, Temp8, Temp9, Temp10, Note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * 电池储能模型 //BESS
	 */
	public static enum DataLibTypeBESS implements IDataLibEnumBase {
		Par_No, WECCMODEL, GRATEPOWER, SREF, B_BATTERY, SOC_max, SOC_min, SOC_ini, T_total, VLin, VLout, VHin, VHout, VL1, VL2, TL1, TL2, VH1, VH2, TH1, TH2, NLVRTFLG, LVRTPORTION, HVRTPORTION, VpfrzL, VpfrzH, VlfrzL, VlfrzH, PQ_flag, PQ_LHVRT_FLAG, IpCLL_LHVRT_norm_FLAG, Vq1, Iq1, Vq2, Iq2, Vq3, Iq3, Vq4, Iq4, Vp1, Ip1, Vp2, Ip2, Vp3, Ip3, Vp4, Ip4, Tfltr, Trp, Trf, Trv, Freq_flag, Krp, PPOI_flag, fdb1, fdb2, Dup, Ddn, Dup_Pmax, Ddn_Pmin, Perrmax, Perrmin, Kp_pp, Ki_pp, Ppoimax, Ppoimin, Tlag, Vcmp_flag, PFPOI_flag, QPOI_flag, Rc, Xc, Kc, Vpdb1, Vpdb2, Verrmax, Verrmin, Kp_pv, Ki_pv, Qpdb1, Qpdb2, Qerrmax, Qerrmin, Kp_pq, Ki_pq, Qpoimax, Qpoimin, Tft, Tfv, Pmax, Pmin, Qmax, Qmin, dPmax, dPmin, dQmax, dQmin, Ip_max, Ip_min, Iq_max, Iq_min, I_max, I_min, Tg, P_flag, Tpord, Kp_lp, Ki_lp, Tip, Qref_flag, V_flag, Q_flag, Tqord, Tiq, Kp_lqv, Ki_lqv, Vmax, Vmin, Kp_lv, Ki_lv, Kp_lq, Ki_lq, Vldb1, Vldb2, Kqv, Iqinjh, Iqinjl, LVRT_IN_PFLAG, KP_LVRT, Pset_LV, K1_Ip_LV, K2_Ip_LV, Ipset_LV, VZEROX, VBRKPT, IpBRKPT, LVRT_IN_QFLAG, KQ_LV, Qset_LV, K1_Iq_LV, K2_Iq_LV, Iqset_LV, Ip_LVREC0_FLAG, KIp_LVREC0, Ipset_LVREC0, TLVRT_RECOVER0, Iq_LVREC0_FLAG, KIq_LVREC0, Iqset_LVREC0, HVRT_IN_PFLAG, KP_HV, Pset_HV, K1_Ip_HV, K2_Ip_HV, Ipset_HV, HVRT_IN_QFLAG, KQ_HV, Qset_HV, K1_Iq_HV, K2_Iq_HV, Iqset_HV, Ip_HVREC0_FLAG, KIp_HVREC0, Ipset_HVREC0, THVRT_RECOVER0, Iq_HVREC0_FLAG, KIq_HVREC0, Iqset_HVREC0, LVRT_RECOVER_PFLAG, dIp_RECOVER_max, Tcons_Precover, Ip_rec_a, Ip_rec_b, Ip_rec_c, Ip_rec_d, Ip_rec_t0, LVRT_RECOVER_QFLAG, Tcons_Qrecover, ICONTYP_UBL, IK1_Ip_LV_UBL, IK2_Ip_LV_UBL, IIpset_LV_UBL, IK3_Ip_LV_UBL, IK1_Iq_LV_UBL, IK2_Iq_LV_UBL, IIqset_LV_UBL, IK3_Iq_LV_UBL, Temp1, Temp2, Temp3, Temp4, Temp5, Temp6, Temp7, Temp8, Temp9, Temp10, Note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * UPFC功率调制 //UPFC_PS
	 */
	public static enum DataLibTypeUPFC_PS implements IDataLibEnumBase {
		Par_No, TV, KIV, VDIMAX, VDIMIN, KPV, IPQMAX, IPQMIN, TISH, THSH, TDV, KIDV, VDCMAX, VDCMIN, KPDV, overvoltage, ovtime, undervoltage, uvtime, overfrequency, oftime, underfrequency, uftime, overcurrent, octime, oDCv, oDCvtime, Note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * UPFC潮流调制 //UPFC_SS
	 */
	public static enum DataLibTypeUPFC_SS implements IDataLibEnumBase {
		/**
		 * Every name here is upper case, including the trailing NOTE.
		 */
		Par_No, TP, KIP, PDIMAX, PDIMIN, KPP, TQ, KIQ, QDIMAX, QDIMIN, KPQ, VPQMAX, VPQMIN, TVPQ, THPQ, OVERCURRENT, OCTIME, NOTE;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * 直流 //LCC6
	 */
	public static enum DataLibTypeLCC6 implements IDataLibEnumBase {
		/**
		 * The list wraps onto the next line and ends with NOTE; the wrap does not change
		 * declaration order.
		 */
		Par_No, DTLCC, RTHYR, VTHYOPN, VTHYCLO, DEG_FAIL, CRC, RRC, PLL_KP, PLL_KI, PCO_KP, TRACV, TRDCV, TRDCI, IBC_ON, ICMUNIT, TCMUNIT, Raovs, Tovs, Raovl, Tovl, Numovs, Tlimovs, Puprat, Plwrat, VSHIF_IR, TVDCS_IR, TVDCF_IR, TFTOS_IR, TSTOF_IR, VFTLM_IR, COMPK_IR, COMPU_IR, Ud_low, Ud_high, T_Ud_up, T_Ud_dn, Iomin_vdcl, Io_min, ICONTYP, Ts_CF_IN, G_CF_A, UK_CF_ABC, UK_CF_S, A_CF_MAX1, A_CF_MIN1, T_CF_HD1, T_CF_HD2, T_CF_PLS, T_CF_ON, T_CF_OFF, UACS_ACF, TUACS_ACF, TUACH_ACF, UACB_ACF, TUACB_ACF, TUACO_ACF, TUACA_ACF, UDCS_GM0, TUDCS_GM0, TUDCH_GM0, UDCB_GM0, TUDCB_GM0, IGAMATYP, A_comp, rf_T, DI_K, DI_T, ADIMAX, ADIMIN, AMAXUP, AMAXLW, ALPHA_SUB, ALPHALOW, T_slow, U1_RA, U2_RA, RAML1, RAML2, DECR, T1S_RA, T2S_RA, T1B_RA, T2B_RA, T1O_RA, T2O_RA, DU1_RA, Tfilt_U, Udcuplim, Udcdwlim, Uov_ref, Uov_TIN, Uov_TOU, Uov_DI, Uov_KP, Uov_KI, Vca_KP, Vca_KI, Vca_KP_UP, Vca_KP_LW, Vca_mgn1, Vca_mgn2, Vca_mgn3, ALPHE_RET, TH_RET1, TH_RET2, TH_RET3, ALPHE_RES, TH_RES1, TH_RES2, TH_RES3, TH_RESS, TH_RESSUC, TH_LVPRO, NFUL_RES, NDEP_RES, UDEP_RES, VK_RESSUC, VUPRT_RES, AUPRT_RES, ALIM_LOWV, DIord, Tfilt_I, GAINI, CCA_KP, CCA_KI, CCA_KP_UP, 
	CCA_KP_LW, Ain1, Ain2, Ain3, Ain4, Ain5, Ain6, Aout1, Aout2, Aout3, Aout4, Aout5, Aout6, GCA_KP, GCA_KI, Th_Otc, TA_Otc, DAH_Otc, DAL_Otc, DVH_Otc, DVL_Otc, DEH_Otc, DEL_Otc, BRA_TH, BRA_MX, BRA_KP, BRA_KI, BRA_UP, BRA_LW, NCTRVORG, T_ADDGM, T_SUBGM, ADD_A_R_RAT1, ADD_A_R_LIM1, ADD_A_R_1, SUB_A_R_LIM1, SUB_A_R_LIM2, SUB_A_R_RAT1, SUB_A_R_RAT2, SUB_A_R_1, SUB_A_R_2, SUB_A_R_3, ADD_A_I_LIM1, ADD_A_I_LIM2, ADD_A_I_LIM3, ADD_A_I_1, ADD_A_I_2, SUB_A_I_LIM1, EMG_CONST, EMG_VOLT, ANGE_LOCK, TDY_LOCK, TSG_FAILU, TCT_FAILU, ORD_LOCK, temp1, temp2, temp3, temp4, temp5, temp6, temp7, temp8, temp9, temp10, temp11, temp12, temp13, temp14, temp15, temp16, temp17, temp18, NOTE;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * 静止无功装置 //SVC5
	 */
	public static enum DataLibTypeSVC5 implements IDataLibEnumBase {
		/**
		 * The list wraps before note, which remains the last constant.
		 */
		Par_No, GRATEPOWER, Trv, Tri, Trq, Vdb1, Vdb2, Tsr, Vdv, Ksl, Ki_vr, Kp_vr, dBmax_Ki, dBmin_Ki, Bmax, Bmin, Tsvc, Flag_Block, VL_Block, Tdly_LV_Block, VH_Block, Tdly_HV_Block, Flag_UV, VL_UV, Tdly_LV_UV, VH_UV, Tdly_HV_UV, Qcomp_UV, Flag_OV, VH_OV, Tdly_HV_OV, VL_OV, Tdly_LV_OV, Qcomp_OV, IFlag_POD_P, Tpod_P, TPw1, TPw2, TPs1, TPs2, TPs3, TPs4, Kpod_P, IFlag_POD_Ib, Tpod_Ib, TIbw1, TIbw2, TIbs1, TIbs2, TIbs3, TIbs4, Kpod_Ib, IFlag_POD_dV, Tpod_dV, TdVw1, TdVw2, TdVs1, TdVs2, TdVs3, TdVs4, Kpod_dV, IFlag_POD_f, Tpod_f, Tfw1, Tfw2, Tfs1, Tfs2, Tfs3, Tfs4, Kpod_f, Bpod_max, Bpod_min, temp1, temp2, temp3, temp4, temp5, temp6, temp7, temp8, temp9, temp10,
		note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/*
	 * 低频振荡抑制VSC //LFOD_VSC
	 */
	public static enum DataLibTypeLFOD_VSC implements IDataLibEnumBase {
		/**
		 * Wraps before note like the other multi-line lists; Par_No still comes first.
		 */
		Par_No, Sitein, Ctype, Intype, Tr, Wadd, Kadd, Kp, Kri, Wc, Wo, Tup, Tlw, Outmax, Outmin,
		note;

		@Override
		public String columnName() {
			return name();
		}

		@Override
		public IDataLibEnumBase uniqueKey() {
			return Par_No;
		}
	}

	/**
	 * Holds one parsed row as a map from column constant to its raw text, with typed accessors
	 * that convert on each call. Instances come from PSASPDataLibDataParser.getDataLibInfo, and
	 * mapInputLine stores them per table under their Par_No text.
	 */
	public static class DataLibInfo {
		/**
		 * The LinkedHashMap keeps columns in the order setValue first stored them; storing a key
		 * again replaces the text but keeps its position.
		 */
		private LinkedHashMap<IDataLibEnumBase, String> fieldTable = new LinkedHashMap<IDataLibEnumBase, String>();

		/**
		 * Overwrites any earlier value for varName. A null val is stored as-is, after which exist
		 * reports false and getString throws for that key.
		 */
		public void setValue(IDataLibEnumBase varName, String val) {
			fieldTable.put(varName, val);
		}

		public boolean exist(IDataLibEnumBase key) {
			// True only when a non-null string is stored, so an empty string counts as present.
			// Calling this first avoids the ODMException from getString on optional columns.
			if (fieldTable.get(key) != null)
				return true;
			else
				return false;
		}

		/**
		 * Returns the raw text with no trimming or conversion in this class, and throws when the
		 * key is absent or maps to null, e.g. "Field Par_No not found".
		 */
		public String getString(IDataLibEnumBase key) throws ODMException {
			String field = fieldTable.get(key);
			if (field == null)
				throw new ODMException("Field " + key + " not found");
			return field;
		}

		public double getDouble(IDataLibEnumBase key) throws ODMException {
			// Double.valueOf ignores leading and trailing whitespace, so "1.5" gives 1.5 and " 2 "
			// gives 2.0; text such as "abc" or "" throws NumberFormatException, which is unchecked
			// and is not wrapped in ODMException.
			return Double.valueOf(getString(key));
		}

		public int getInt(IDataLibEnumBase key) throws ODMException {
			// Integer.valueOf accepts only an optional sign and digits: "3" gives 3, while "3.0",
			// " 3" or a value beyond int range throws NumberFormatException rather than
			// ODMException.
			return Integer.valueOf(getString(key));
		}
	}

	/**
	 * Table named by the latest header: null before the first header and after an unknown one.
	 * mapInputLine uses it to pick the inner map the row goes into.
	 */
	private DataLibType currentDataType = null;
	/**
	 * The values() array of the current table's column enum, written only by a successful
	 * getParser. mapInputLine reads names[0], so the array must be non-empty; after a failed
	 * lookup it still holds the previous table's columns.
	 */
	private IDataLibEnumBase[] names;
	/**
	 * Row parser for the current table; while it is null, parseFile skips data lines. It becomes
	 * null on an unknown header and when getParser fails, because getParser then returns null.
	 */
	private PSASPDataLibDataParser dataParser;
	/**
	 * Outer map keyed by table type in the order headers first appeared; inner map keyed by each
	 * row's Par_No text in row order.
	 */
	private LinkedHashMap<DataLibType, LinkedHashMap<String, DataLibInfo>> dataLibInfoMap = new LinkedHashMap<DataLibType, LinkedHashMap<String, DataLibInfo>>();

	/**
	 * Only forwards its arguments to BasePSASPDataMapper; reading happens in parseFile.
	 */
	public PSASPDataLibMapper(String filename, BaseAclfModelParser<? extends NetworkXmlType> parser,
			boolean saveActiveBusOnly) {
		super(filename, parser, saveActiveBusOnly);
	}

	/**
	 * Forwards filename, parser and saveActiveBusOnly to the base constructor, exactly as the
	 * constructor above does.
	 */
	public PSASPDataLibMapper(String filename, BaseAclfModelParser<? extends NetworkXmlType> parser,
			PSASPODMAdapter.Version ver, boolean saveActiveBusOnly) {
		super(filename, parser, saveActiveBusOnly);
	}

	/**
	 * Reads din until readLine returns null. Fields are not reset on entry, so a second call on
	 * the same instance adds to dataLibInfoMap, and rows that come before the new input's first
	 * header are filed under whatever table the previous call ended on.
	 */
	@Override
	public void parseFile(IFileReader din) throws ODMException {
		// The first two lines are discarded unread; on a first call, a header placed in them is
		// lost and the rows after it are skipped, because dataParser is still null.
		din.readLine();
		din.readLine();
		String str;
		do {
			str = din.readLine(); // 读入一行
			// 结尾
			if (str == null) {
				// End of input is the only normal exit from the loop.
				break;
			} else if (str.startsWith("#")) // 以#起始的行给出待解析的类型，每一种解析前更换解析器
			{
				// For "#,GEN,extra", split gives ["#", "GEN", "extra"], so split[1] is "GEN". A
				// header with no comma yields a one-element array, and split[1] then throws
				// ArrayIndexOutOfBoundsException, which the catch below does not handle, so
				// parseFile ends with that exception.
				String[] split = str.split(",");
				try {
					// valueOf gets the token verbatim; any whitespace around the name makes it
					// unknown.
					currentDataType = DataLibType.valueOf(split[1]);
				} catch (IllegalArgumentException e) {
					// An unknown name is only logged, and reading continues with the next line.
					ODMLogger.getLogger().warning("Unknown DATALIB.DAT table type [" + str + "].");
					// 未知类型的数据行跳过
					currentDataType = null;
					// Clearing the parser makes the rows under this header miss every branch, so
					// they are skipped instead of being filed under the previous table.
					dataParser = null;
				}
				if (currentDataType != null) {
					// Each header installs a fresh inner map, so if a table type appears twice,
					// rows from its first section are dropped; the outer LinkedHashMap keeps the
					// type at its first-seen position.
					dataLibInfoMap.put(currentDataType, new LinkedHashMap<String, DataLibInfo>());
					// Must come after the put above, because mapInputLine expects the inner map to
					// exist. If reflection fails, this returns null, the section's rows are
					// skipped, and the type keeps an empty inner map.
					dataParser = getParser(currentDataType);
				}
			} else if (dataParser != null) {
				// Every line not starting with "#" comes here while a parser is set, blank ones
				// included; an ODMException from mapInputLine, such as a missing Par_No,
				// propagates and stops parseFile.
				mapInputLine(str);
			}
		} while (true);
	}

	/**
	 * The parameter and the local dataParser shadow the fields of the same names, so this method
	 * writes only the names field and leaves assigning the parser to the caller.
	 */
	private PSASPDataLibDataParser getParser(DataLibType currentDataType) {
		PSASPDataLibDataParser dataParser = null;
		// Nested classes use "$" in their binary name, so GEN becomes
		// "cn.sg.adapter.lmodel.psasp.odm.mapper.PSASPDataLibMapper$DataLibTypeGEN". The package
		// and outer class are spelled out in the literal, so moving or renaming this class means
		// updating the literal too.
		String cls = "cn.sg.adapter.lmodel.psasp.odm.mapper.PSASPDataLibMapper$DataLibType" + currentDataType.toString();

		try {
			Class<?> enumCls = Class.forName(cls);
			// The language gives every enum a public static values() method, so this lookup
			// succeeds for any of the nested enums.
			Method method = enumCls.getMethod("values");
			// values() is static, so the receiver is null. The result is the enum's own array
			// type, e.g. DataLibTypeGEN[], and the cast holds through array covariance because the
			// enum implements IDataLibEnumBase; otherwise a ClassCastException would escape, since
			// no catch below handles it.
			names = (IDataLibEnumBase[]) method.invoke(null, null);
			// The parser and the names field are built from the same array, so the parser's
			// columns and the key lookup in mapInputLine agree.
			dataParser = new PSASPDataLibDataParser(names);
			return dataParser;
		} catch (ClassNotFoundException e) {
			// Each reflective failure is logged and falls through to return null; none is
			// rethrown, so parseFile carries on and skips that section's rows.
			ODMLogger.getLogger().warning("DataLib parse Error!Class Not Found [" + cls + "].");
		} catch (NoSuchMethodException e) {
			ODMLogger.getLogger().warning("DataLib parse Error!No Such Method values in [" + cls + "] .");
		} catch (SecurityException e) {
			ODMLogger.getLogger().warning("DataLib parse Error!SecurityException [" + e.getMessage() + "] .");
		} catch (IllegalAccessException e) {
			ODMLogger.getLogger().warning("DataLib parse Error!IllegalAccessException [" + e.getMessage() + "] .");
		} catch (IllegalArgumentException e) {
			ODMLogger.getLogger().warning("DataLib parse Error!IllegalArgumentException [" + e.getMessage() + "] .");
		} catch (InvocationTargetException e) {
			ODMLogger.getLogger().warning("DataLib parse Error!InvocationTargetException [" + e.getMessage() + "] .");
		}
		// Reached only after a caught failure, when the local is still null.
		return dataParser;
	}

	/**
	 * Contract for the column enums: columnName gives a column's text name, and uniqueKey names
	 * the column whose value identifies a row within its table.
	 */
	public static interface IDataLibEnumBase {
		/**
		 * Must name a column that every row fills in, or mapInputLine throws ODMException for that
		 * row.
		 */
		IDataLibEnumBase uniqueKey();

		String columnName();
	}

	/**
	 * Needs a prior header in parseFile to have set dataParser, names and currentDataType; on a
	 * fresh instance, calling it directly fails with NullPointerException at dataParser.
	 */
	@Override
	public void mapInputLine(String str) throws ODMException {
		// The line is parsed first and then fetched from the parser as a DataLibInfo; the parser
		// object is the only link between the two calls.
		dataParser.parseFields(str);
		DataLibInfo dataLibInfo = dataParser.getDataLibInfo();
		// The inner map exists because parseFile creates it before it assigns the parser.
		LinkedHashMap<String, DataLibInfo> data = dataLibInfoMap.get(currentDataType);
		// The key is the Par_No text as read, so a row with Par_No "12" is filed under "12", and
		// "12" and "012" stay separate. A repeated Par_No in one table replaces the earlier row
		// but keeps its position, and a row without Par_No throws ODMException("Field Par_No not
		// found").
		data.put(dataLibInfo.getString(names[0].uniqueKey()), dataLibInfo);
	}

	/**
	 * Nested layout: table type to Par_No text to row.
	 */
	public LinkedHashMap<DataLibType, LinkedHashMap<String, DataLibInfo>> getDataLibInfo() {
		// Returns the field itself, not a copy, so a caller's edits change the mapper's data, and
		// later parseFile calls change what the caller holds.
		return dataLibInfoMap;
	}

}
