/*
 * Holds a fixed table of int constants and int arrays, with no methods and no instances: every
 * member is a public static final field that other classes read by name. The scalar fields are
 * compile-time constants, so the compiler copies their values into each class that reads them, and
 * reading one never triggers this class's initialisation. The arrays are built by the class's
 * static initialiser, which runs no later than the first read of an array field, and are then
 * shared by every reader. Nothing here links a scalar field to an array, so any pairing between
 * them, or any meaning for the values, comes from the calling code.
 */
package app.resources;

/**
 * Declared abstract with no abstract methods, so new ResourceIds() does not compile while a
 * subclass is still allowed. Every member is static, so callers use the class name and never need
 * an object. A field of the same name declared in a subclass would hide the one here rather than
 * replace it, and code would then see whichever the reference resolves to at compile time.
 */
public abstract class ResourceIds {
	/**
	 * Scalar values repeat freely: ID_A3 and ID_A4 are both 1, and ID_B1, ID_D0 and ID_D5 are all
	 * 0. So a value cannot be traced back to a single name, and a switch that uses two equal
	 * fields as case labels, such as ID_A3 and ID_A4, is rejected as a duplicate label. Because
	 * each field is a constant expression, an edit here reaches callers only after they are
	 * recompiled; stale class files keep the old number without any error.
	 */
	public static final int ID_A = 6;
	public static final int ID_A3 = 1;
	public static final int ID_A4 = 1;
	public static final int ID_A6 = 9;
	/**
	 * The fields ending in 7 rise by one per letter: ID_a7 is 19 and ID_z7 is 44, then ID_A7
	 * continues at 45 up to ID_Q7 at 61. ID_R7 then jumps to 64, and the run goes on to ID_Z7 at
	 * 72 and ID_a8 at 73. No scalar field in the class holds 62 or 63, which matters when picking
	 * a value for a new field in this run.
	 */
	public static final int ID_A7 = 45;
	public static final int ID_B = 7;
	public static final int ID_B1 = 0;
	public static final int ID_B3 = 2;
	public static final int ID_B4 = 2;
	public static final int ID_B6 = 10;
	public static final int ID_B7 = 46;
	public static final int ID_C = 8;
	public static final int ID_C1 = 1;
	public static final int ID_C3 = 3;
	public static final int ID_C4 = 3;
	public static final int ID_C6 = 12;
	public static final int ID_C7 = 47;
	public static final int ID_D = 9;
	public static final int ID_D0 = 0;
	public static final int ID_D1 = 2;
	public static final int ID_D3 = 4;
	public static final int ID_D4 = 4;
	public static final int ID_D5 = 0;
	public static final int ID_D6 = 14;
	public static final int ID_D7 = 48;
	public static final int ID_E = 10;
	public static final int ID_E3 = 5;
	public static final int ID_E5 = 1;
	public static final int ID_E7 = 49;
	public static final int ID_F = 11;
	public static final int ID_F3 = 7;
	public static final int ID_F5 = 2;
	public static final int ID_F6 = 0;
	public static final int ID_F7 = 50;
	public static final int ID_G = 12;
	/**
	 * From ID_G0 to ID_Z0 the values climb from 0 to 19, one per letter. ID_D0 also holds 0, so it
	 * equals ID_G0. The lowercase fields ending in 0 restart at ID_c0 = 0 and reach ID_x0 = 21,
	 * and ID_y0 then jumps to 23. ID_a0 = 2 stands apart from both runs.
	 */
	public static final int ID_G0 = 0;
	public static final int ID_G3 = 8;
	public static final int ID_G5 = 3;
	public static final int ID_G7 = 51;
	public static final int ID_H = 13;
	public static final int ID_H0 = 1;
	public static final int ID_H3 = 9;
	public static final int ID_H5 = 4;
	public static final int ID_H6 = 0;
	public static final int ID_H7 = 52;
	public static final int ID_I = 14;
	public static final int ID_I0 = 2;
	public static final int ID_I3 = 10;
	public static final int ID_I5 = 5;
	public static final int ID_I6 = 1;
	public static final int ID_I7 = 53;
	public static final int ID_J = 15;
	public static final int ID_J0 = 3;
	public static final int ID_J5 = 6;
	public static final int ID_J6 = 2;
	public static final int ID_J7 = 54;
	public static final int ID_K = 16;
	public static final int ID_K0 = 4;
	public static final int ID_K3 = 0;
	public static final int ID_K5 = 7;
	public static final int ID_K6 = 3;
	public static final int ID_K7 = 55;
	public static final int ID_L = 17;
	public static final int ID_L0 = 5;
	public static final int ID_L2 = 0;
	public static final int ID_L3 = 1;
	public static final int ID_L5 = 8;
	public static final int ID_L6 = 4;
	public static final int ID_L7 = 56;
	public static final int ID_M = 18;
	public static final int ID_M0 = 6;
	public static final int ID_M2 = 1;
	public static final int ID_M3 = 2;
	public static final int ID_M5 = 9;
	public static final int ID_M6 = 5;
	public static final int ID_M7 = 57;
	public static final int ID_N = 19;
	public static final int ID_N0 = 7;
	public static final int ID_N2 = 2;
	public static final int ID_N3 = 3;
	public static final int ID_N6 = 6;
	public static final int ID_N7 = 58;
	public static final int ID_O = 20;
	public static final int ID_O0 = 8;
	public static final int ID_O2 = 3;
	public static final int ID_O3 = 4;
	public static final int ID_O4 = 0;
	public static final int ID_O6 = 7;
	public static final int ID_O7 = 59;
	public static final int ID_P = 21;
	public static final int ID_P0 = 9;
	public static final int ID_P2 = 4;
	public static final int ID_P3 = 5;
	public static final int ID_P4 = 1;
	public static final int ID_P5 = 2;
	public static final int ID_P6 = 8;
	public static final int ID_P7 = 60;
	public static final int ID_Q = 22;
	public static final int ID_Q0 = 10;
	public static final int ID_Q3 = 6;
	public static final int ID_Q4 = 2;
	public static final int ID_Q5 = 3;
	public static final int ID_Q6 = 9;
	public static final int ID_Q7 = 61;
	public static final int ID_R = 23;
	public static final int ID_R0 = 11;
	public static final int ID_R3 = 7;
	public static final int ID_R4 = 3;
	public static final int ID_R5 = 4;
	public static final int ID_R6 = 10;
	public static final int ID_R7 = 64;
	public static final int ID_S = 24;
	public static final int ID_S0 = 12;
	public static final int ID_S2 = 0;
	public static final int ID_S3 = 8;
	public static final int ID_S4 = 4;
	public static final int ID_S5 = 5;
	public static final int ID_S6 = 11;
	public static final int ID_S7 = 65;
	public static final int ID_T = 25;
	public static final int ID_T0 = 13;
	public static final int ID_T1 = 0;
	public static final int ID_T2 = 1;
	public static final int ID_T3 = 9;
	public static final int ID_T5 = 6;
	public static final int ID_T6 = 12;
	public static final int ID_T7 = 66;
	public static final int ID_U = 26;
	public static final int ID_U0 = 14;
	public static final int ID_U1 = 1;
	public static final int ID_U2 = 2;
	public static final int ID_U4 = 0;
	public static final int ID_U6 = 13;
	public static final int ID_U7 = 67;
	public static final int ID_V0 = 15;
	public static final int ID_V2 = 3;
	public static final int ID_V4 = 1;
	public static final int ID_V6 = 14;
	public static final int ID_V7 = 68;
	public static final int ID_W0 = 16;
	public static final int ID_W1 = 0;
	public static final int ID_W2 = 4;
	public static final int ID_W3 = 0;
	public static final int ID_W4 = 2;
	public static final int ID_W6 = 15;
	public static final int ID_W7 = 69;
	public static final int ID_X0 = 17;
	public static final int ID_X1 = 1;
	public static final int ID_X2 = 5;
	public static final int ID_X3 = 1;
	public static final int ID_X4 = 3;
	public static final int ID_X5 = 0;
	public static final int ID_X6 = 16;
	public static final int ID_X7 = 70;
	public static final int ID_Y = 0;
	public static final int ID_Y0 = 18;
	public static final int ID_Y1 = 2;
	public static final int ID_Y2 = 6;
	public static final int ID_Y3 = 2;
	public static final int ID_Y4 = 4;
	public static final int ID_Y5 = 1;
	public static final int ID_Y6 = 17;
	public static final int ID_Y7 = 71;
	public static final int ID_Z = 1;
	public static final int ID_Z0 = 19;
	public static final int ID_Z1 = 3;
	public static final int ID_Z3 = 3;
	public static final int ID_Z4 = 5;
	public static final int ID_Z5 = 2;
	public static final int ID_Z6 = 18;
	public static final int ID_Z7 = 72;
	public static final int ID_a0 = 2;
	/**
	 * ID_a1 through ID_r1 count up from 20 to 37 with one step per letter. ID_s1 is 39, and ID_t1
	 * and ID_u1 follow at 40 and 41. The lowercase fields ending in 1 therefore continue
	 * numerically from ID_Z0 = 19, although nothing in the code enforces that link.
	 */
	public static final int ID_a1 = 20;
	public static final int ID_a2 = 4;
	public static final int ID_a3 = 0;
	public static final int ID_a4 = 4;
	public static final int ID_a5 = 6;
	public static final int ID_a6 = 3;
	public static final int ID_a7 = 19;
	public static final int ID_a8 = 73;
	public static final int ID_b1 = 21;
	public static final int ID_b2 = 5;
	public static final int ID_b3 = 1;
	public static final int ID_b4 = 6;
	public static final int ID_b5 = 7;
	public static final int ID_b6 = 4;
	public static final int ID_b7 = 20;
	public static final int ID_c0 = 0;
	public static final int ID_c1 = 22;
	public static final int ID_c2 = 6;
	public static final int ID_c3 = 2;
	public static final int ID_c4 = 7;
	public static final int ID_c5 = 8;
	public static final int ID_c6 = 5;
	public static final int ID_c7 = 21;
	public static final int ID_c8 = 0;
	public static final int ID_d0 = 1;
	public static final int ID_d1 = 23;
	public static final int ID_d2 = 7;
	public static final int ID_d3 = 3;
	public static final int ID_d4 = 8;
	public static final int ID_d5 = 9;
	public static final int ID_d6 = 6;
	public static final int ID_d7 = 22;
	public static final int ID_d8 = 1;
	public static final int ID_e0 = 2;
	public static final int ID_e1 = 24;
	public static final int ID_e2 = 8;
	public static final int ID_e3 = 4;
	public static final int ID_e4 = 9;
	public static final int ID_e5 = 10;
	public static final int ID_e6 = 7;
	public static final int ID_e7 = 23;
	public static final int ID_e8 = 2;
	public static final int ID_f0 = 3;
	public static final int ID_f1 = 25;
	public static final int ID_f2 = 9;
	public static final int ID_f3 = 5;
	public static final int ID_f4 = 10;
	public static final int ID_f5 = 11;
	public static final int ID_f6 = 8;
	public static final int ID_f7 = 24;
	public static final int ID_g0 = 4;
	public static final int ID_g1 = 26;
	public static final int ID_g2 = 10;
	public static final int ID_g3 = 6;
	public static final int ID_g5 = 12;
	public static final int ID_g6 = 9;
	public static final int ID_g7 = 25;
	public static final int ID_h0 = 5;
	public static final int ID_h1 = 27;
	public static final int ID_h2 = 11;
	public static final int ID_h3 = 7;
	public static final int ID_h5 = 13;
	public static final int ID_h7 = 26;
	public static final int ID_i0 = 6;
	public static final int ID_i1 = 28;
	public static final int ID_i2 = 12;
	public static final int ID_i3 = 8;
	public static final int ID_i5 = 14;
	public static final int ID_i7 = 27;
	public static final int ID_j0 = 7;
	public static final int ID_j1 = 29;
	public static final int ID_j2 = 15;
	public static final int ID_j3 = 9;
	public static final int ID_j4 = 0;
	public static final int ID_j5 = 15;
	public static final int ID_j7 = 28;
	public static final int ID_k0 = 8;
	public static final int ID_k1 = 30;
	public static final int ID_k2 = 16;
	public static final int ID_k3 = 10;
	public static final int ID_k4 = 1;
	public static final int ID_k7 = 29;
	public static final int ID_l0 = 9;
	public static final int ID_l1 = 31;
	public static final int ID_l3 = 11;
	public static final int ID_l7 = 30;
	public static final int ID_m0 = 10;
	public static final int ID_m1 = 32;
	public static final int ID_m2 = 0;
	public static final int ID_m3 = 12;
	public static final int ID_m4 = 0;
	public static final int ID_m7 = 31;
	public static final int ID_n0 = 11;
	public static final int ID_n1 = 33;
	public static final int ID_n3 = 13;
	public static final int ID_n4 = 1;
	public static final int ID_n7 = 32;
	public static final int ID_o0 = 12;
	public static final int ID_o1 = 34;
	public static final int ID_o3 = 14;
	public static final int ID_o7 = 33;
	public static final int ID_p0 = 13;
	public static final int ID_p1 = 35;
	public static final int ID_p3 = 15;
	public static final int ID_p7 = 34;
	public static final int ID_q0 = 14;
	public static final int ID_q1 = 36;
	public static final int ID_q3 = 16;
	public static final int ID_q4 = 0;
	public static final int ID_q7 = 35;
	public static final int ID_r0 = 15;
	public static final int ID_r1 = 37;
	public static final int ID_r2 = 0;
	public static final int ID_r3 = 19;
	public static final int ID_r4 = 1;
	public static final int ID_r6 = 0;
	public static final int ID_r7 = 36;
	public static final int ID_s0 = 16;
	public static final int ID_s1 = 39;
	public static final int ID_s2 = 1;
	public static final int ID_s3 = 20;
	public static final int ID_s4 = 2;
	public static final int ID_s5 = 0;
	public static final int ID_s6 = 1;
	public static final int ID_s7 = 37;
	public static final int ID_t0 = 17;
	public static final int ID_t1 = 40;
	public static final int ID_t2 = 2;
	public static final int ID_t3 = 21;
	public static final int ID_t6 = 2;
	public static final int ID_t7 = 38;
	/**
	 * ID_u through ID_z take 0 to 5, and ID_A through ID_U carry on from 6 to 26, one step per
	 * letter. Together these 27 single-letter fields cover 0 to 26 with no gap or repeat. ID_Y and
	 * ID_Z lie outside that run at 0 and 1, so they share values with ID_u and ID_v.
	 */
	public static final int ID_u = 0;
	public static final int ID_u0 = 18;
	public static final int ID_u1 = 41;
	public static final int ID_u4 = 0;
	public static final int ID_u6 = 3;
	public static final int ID_u7 = 39;
	public static final int ID_v = 1;
	public static final int ID_v0 = 19;
	public static final int ID_v3 = 0;
	public static final int ID_v4 = 1;
	public static final int ID_v6 = 4;
	public static final int ID_v7 = 40;
	public static final int ID_w = 2;
	public static final int ID_w0 = 20;
	public static final int ID_w3 = 1;
	public static final int ID_w4 = 2;
	public static final int ID_w5 = 0;
	public static final int ID_w6 = 5;
	public static final int ID_w7 = 41;
	public static final int ID_x = 3;
	public static final int ID_x0 = 21;
	public static final int ID_x3 = 2;
	public static final int ID_x6 = 6;
	public static final int ID_x7 = 42;
	public static final int ID_y = 4;
	public static final int ID_y0 = 23;
	public static final int ID_y1 = 0;
	public static final int ID_y3 = 3;
	public static final int ID_y6 = 7;
	public static final int ID_y7 = 43;
	public static final int ID_z = 5;
	public static final int ID_z1 = 1;
	public static final int ID_z4 = 0;
	public static final int ID_z5 = 0;
	public static final int ID_z6 = 8;
	public static final int ID_z7 = 44;
	/**
	 * Each ATTRS_ field is a final reference to an array whose elements stay writable. The
	 * reference cannot be reassigned, but a store such as ATTRS_a[0] = 5 compiles and changes what
	 * every other reader sees, since all of them hold the same array object. ATTRS_a has 29
	 * elements, so valid indices run from 0 to 28 and index 29 throws
	 * ArrayIndexOutOfBoundsException. Its values rise strictly from first to last.
	 */
	public static final int[] ATTRS_a = new int[]{
			2130968652,
			2130968659,
			2130968660,
			2130968899,
			2130968900,
			2130968901,
			2130968902,
			2130968903,
			2130968904,
			2130968945,
			2130968964,
			2130968965,
			2130968997,
			2130969115,
			2130969123,
			2130969129,
			2130969130,
			2130969134,
			2130969153,
			2130969175,
			2130969300,
			2130969431,
			2130969482,
			2130969489,
			2130969490,
			2130969615,
			2130969619,
			2130969752,
			2130969766
	};
	/**
	 * A one-element array, so only index 0 is valid. Its single value is also the first element of
	 * ATTRS_N1, ATTRS_H2 and ATTRS_l5. Those are separate array objects, so a write to one leaves
	 * the others untouched.
	 */
	public static final int[] ATTRS_b = new int[]{16842931};
	/**
	 * An equal value can sit at different positions in different arrays. 16843071 is index 0 here
	 * and in ATTRS_B0 but index 4 in ATTRS_g8, so a position found in one array must not be used
	 * to read another.
	 */
	public static final int[] ATTRS_c = new int[]{16843071};
	/**
	 * Built from an empty initialiser, so its length is 0. A for-each loop over it runs zero
	 * times, and any indexed read, even [0], throws ArrayIndexOutOfBoundsException. ATTRS_n is
	 * also empty, but each initialiser creates its own object, so ATTRS_d == ATTRS_n is false
	 * while Arrays.equals(ATTRS_d, ATTRS_n) is true.
	 */
	public static final int[] ATTRS_d = new int[]{};
	/**
	 * Five of the six values here also appear in ATTRS_a; 2130968814 is the only exception. Their
	 * positions differ: 2130969115 is index 3 here but index 13 in ATTRS_a, because ATTRS_a has
	 * more entries before it.
	 */
	public static final int[] ATTRS_e = new int[]{
			2130968652,
			2130968659,
			2130968814,
			2130969115,
			2130969619,
			2130969766
	};
	/**
	 * Two values in ascending order, which is the order Arrays.binarySearch needs. Searching for
	 * 2130969159 returns 1. Searching for the absent 2130969100 returns -2, that is -(insertion
	 * point 1) - 1. If a value were added out of order, binarySearch on this array would no longer
	 * give a defined result.
	 */
	public static final int[] ATTRS_f = new int[]{
			2130969024,
			2130969159
	};
	/**
	 * Values fall into two size bands, one near 16.8 million and one near 2.13 billion. The single
	 * smaller-band value, 16842994, comes first, and the larger ones follow in ascending order, so
	 * it sits at index 0 and the seven others occupy indices 1 to 7.
	 */
	public static final int[] ATTRS_g = new int[]{
			16842994,
			2130968728,
			2130968731,
			2130969289,
			2130969290,
			2130969427,
			2130969558,
			2130969566
	};
	/**
	 * ATTRS_h and ATTRS_j6 list the same six values in the same order but are two distinct arrays.
	 * Between them == is false and Arrays.equals is true, and a write to one does not show in the
	 * other, so a change meant for both must be made in both declarations.
	 */
	public static final int[] ATTRS_h = new int[]{
			16843036,
			16843156,
			16843157,
			16843158,
			16843532,
			16843533
	};
	/**
	 * 16843161 is index 1 here, index 0 in ATTRS_j and the only element of ATTRS_k6. Code that
	 * uses the same position across these three arrays would therefore read different values.
	 */
	public static final int[] ATTRS_i = new int[]{
			16842960,
			16843161
	};
	public static final int[] ATTRS_j = new int[]{
			16843161,
			16843849,
			16843850,
			16843851
	};
	/**
	 * 2130968997, which is the only element of ATTRS_Q1, appears here at index 3, after the three
	 * smaller-band values. With 9 elements, indices 0 to 8 are valid.
	 */
	public static final int[] ATTRS_k = new int[]{
			16842964,
			16843919,
			16844096,
			2130968997,
			2130969025,
			2130969278,
			2130969279,
			2130969280,
			2130969605
	};
	public static final int[] ATTRS_l = new int[]{
			2130969596,
			2130969597,
			2130969601,
			2130969602
	};
	public static final int[] ATTRS_m = new int[]{
			2130969274,
			2130969275,
			2130969276
	};
	public static final int[] ATTRS_n = new int[]{};
	public static final int[] ATTRS_o = new int[]{
			16843033,
			2130969585,
			2130969749,
			2130969750
	};
	public static final int[] ATTRS_p = new int[]{
			16843074,
			2130969743,
			2130969744,
			2130969745
	};
	public static final int[] ATTRS_q = new int[]{
			16842804,
			16843117,
			16843118,
			16843119,
			16843120,
			16843666,
			16843667
	};
	/**
	 * The last four values here, 2130969093, 2130969102, 2130969661 and 2130969716, also end
	 * ATTRS_q6. They do not share positions, though: 2130969093 is index 16 of these 22 elements
	 * but index 12 of ATTRS_q6's 16, because each array has a different prefix.
	 */
	public static final int[] ATTRS_r = new int[]{
			16842804,
			2130968645,
			2130968646,
			2130968647,
			2130968648,
			2130968649,
			2130968977,
			2130968978,
			2130968979,
			2130968980,
			2130968982,
			2130968983,
			2130968984,
			2130968985,
			2130969001,
			2130969057,
			2130969093,
			2130969102,
			2130969203,
			2130969282,
			2130969661,
			2130969716
	};
	/**
	 * Has 127 elements, so indices run from 0 to 126. Every element of every array adds bytecode
	 * to the one static initialiser, and the JVM caps a method at 64 KB. Growing long arrays such
	 * as this one therefore pushes that method toward the limit, past which javac rejects the
	 * class as having code too large.
	 */
	public static final int[] ATTRS_s = new int[]{
			16842839,
			16842926,
			2130968578,
			2130968579,
			2130968580,
			2130968581,
			2130968582,
			2130968583,
			2130968584,
			2130968585,
			2130968586,
			2130968587,
			2130968588,
			2130968589,
			2130968590,
			2130968592,
			2130968593,
			2130968594,
			2130968595,
			2130968596,
			2130968597,
			2130968598,
			2130968599,
			2130968600,
			2130968601,
			2130968602,
			2130968603,
			2130968604,
			2130968605,
			2130968606,
			2130968607,
			2130968608,
			2130968609,
			2130968610,
			2130968615,
			2130968620,
			2130968621,
			2130968622,
			2130968623,
			2130968643,
			2130968701,
			2130968720,
			2130968721,
			2130968722,
			2130968723,
			2130968724,
			2130968733,
			2130968734,
			2130968761,
			2130968772,
			2130968827,
			2130968828,
			2130968829,
			2130968831,
			2130968832,
			2130968833,
			2130968834,
			2130968859,
			2130968861,
			2130968883,
			2130968914,
			2130968961,
			2130968962,
			2130968963,
			2130968967,
			2130968972,
			2130968990,
			2130968991,
			2130968994,
			2130968995,
			2130968996,
			2130969129,
			2130969147,
			2130969285,
			2130969286,
			2130969287,
			2130969288,
			2130969291,
			2130969292,
			2130969293,
			2130969294,
			2130969295,
			2130969296,
			2130969297,
			2130969298,
			2130969299,
			2130969458,
			2130969459,
			2130969460,
			2130969481,
			2130969483,
			2130969497,
			2130969499,
			2130969500,
			2130969501,
			2130969531,
			2130969532,
			2130969533,
			2130969534,
			2130969577,
			2130969578,
			2130969626,
			2130969684,
			2130969686,
			2130969687,
			2130969688,
			2130969690,
			2130969691,
			2130969692,
			2130969693,
			2130969704,
			2130969705,
			2130969769,
			2130969770,
			2130969772,
			2130969773,
			2130969809,
			2130969823,
			2130969824,
			2130969825,
			2130969826,
			2130969827,
			2130969828,
			2130969829,
			2130969830,
			2130969831,
			2130969832
	};
	public static final int[] ATTRS_t = new int[]{
			2130968641,
			2130968653,
			2130968663,
			2130968664,
			2130968665,
			2130968666,
			2130968667,
			2130968669,
			2130968670,
			2130968671,
			2130968672,
			2130968673,
			2130968674,
			2130968675,
			2130968676,
			2130968677,
			2130968678,
			2130968679,
			2130969131,
			2130969132,
			2130969202,
			2130969358,
			2130969362,
			2130969437,
			2130969439,
			2130969807,
			2130969808
	};
	public static final int[] ATTRS_V = new int[]{
			16843065,
			2130969120,
			2130969154,
			2130969371,
			2130969551,
			2130969553,
			2130969781,
			2130969784,
			2130969789
	};
	public static final int[] ATTRS_W = new int[]{
			2130968619,
			2130968661,
			2130968997,
			2130969043,
			2130969044,
			2130969045,
			2130969046,
			2130969047,
			2130969048,
			2130969049,
			2130969124,
			2130969367,
			2130969430,
			2130969450,
			2130969452,
			2130969453,
			2130969511
	};
	public static final int[] ATTRS_X = new int[]{
			16843072,
			2130968889,
			2130969169,
			2130969538,
			2130969546
	};
	/**
	 * The first five values here, from 16843039 to 2130968686, are also the first five of
	 * ATTRS_O5, so indices 0 to 4 hold equal values in both. From index 5 on, the two arrays
	 * diverge.
	 */
	public static final int[] ATTRS_b0 = new int[]{
			16843039,
			16843040,
			16843840,
			2130968661,
			2130968686,
			2130968687,
			2130968688,
			2130968689,
			2130968690,
			2130968692,
			2130968693,
			2130968694,
			2130968695,
			2130969109,
			2130969305,
			2130969306,
			2130969307,
			2130969450,
			2130969452,
			2130969453,
			2130969457,
			2130969538,
			2130969546,
			2130969550
	};
	public static final int[] ATTRS_z0 = new int[]{2130968624};
	public static final int[] ATTRS_A0 = new int[]{
			2130969496,
			2130969549
	};
	public static final int[] ATTRS_B0 = new int[]{
			16843071,
			16843072,
			2130968737,
			2130968738,
			2130968739,
			2130968741,
			2130968742,
			2130968743,
			2130968905,
			2130968906,
			2130968908,
			2130968909,
			2130968911
	};
	/**
	 * Eleven consecutive values from 2130968745 to 2130968755. Here an element minus 2130968745
	 * equals its index, so 2130968750 is at index 5. That arithmetic holds only while the run has
	 * no gap.
	 */
	public static final int[] ATTRS_C0 = new int[]{
			2130968745,
			2130968746,
			2130968747,
			2130968748,
			2130968749,
			2130968750,
			2130968751,
			2130968752,
			2130968753,
			2130968754,
			2130968755
	};
	public static final int[] ATTRS_E0 = new int[]{
			16843016,
			2130968758,
			2130968759,
			2130968760
	};
	/**
	 * 42 elements. The first seven, up to 16843237 at index 6, are from the smaller band. The
	 * first larger-band value, 2130968764, is at index 7.
	 */
	public static final int[] ATTRS_F0 = new int[]{
			16842804,
			16842901,
			16842904,
			16842923,
			16843039,
			16843087,
			16843237,
			2130968764,
			2130968765,
			2130968769,
			2130968770,
			2130968773,
			2130968774,
			2130968775,
			2130968777,
			2130968778,
			2130968779,
			2130968780,
			2130968781,
			2130968782,
			2130968783,
			2130968788,
			2130968789,
			2130968790,
			2130968792,
			2130968807,
			2130968808,
			2130968809,
			2130968810,
			2130968811,
			2130968812,
			2130968813,
			2130969013,
			2130969121,
			2130969135,
			2130969139,
			2130969513,
			2130969538,
			2130969546,
			2130969555,
			2130969706,
			2130969721
	};
	/**
	 * ATTRS_v1 and ATTRS_V1 differ only in the case of one letter. Java treats them as unrelated
	 * fields: ATTRS_v1 has 7 elements and ATTRS_V1 has 17, and they share only 16842766-free
	 * larger-band values such as none at equal positions.
	 */
	public static final int[] ATTRS_v1 = new int[]{
			2130968763,
			2130968784,
			2130968785,
			2130968786,
			2130969535,
			2130969567,
			2130969568
	};
	public static final int[] ATTRS_w1 = new int[]{
			2130969155,
			2130969157,
			2130969158
	};
	public static final int[] ATTRS_x1 = new int[]{
			2130968803,
			2130968806
	};
	public static final int[] ATTRS_A1 = new int[]{
			2130968804,
			2130969336,
			2130969536
	};
	public static final int[] ATTRS_E1 = new int[]{
			2130968818,
			2130968819,
			2130968820,
			2130968912,
			2130969027,
			2130969028,
			2130969029,
			2130969030,
			2130969031,
			2130969032,
			2130969033,
			2130969034,
			2130969042,
			2130969104,
			2130969361,
			2130969524,
			2130969526,
			2130969606,
			2130969752,
			2130969754,
			2130969755,
			2130969762,
			2130969765,
			2130969768
	};
	public static final int[] ATTRS_F1 = new int[]{
			2130969212,
			2130969213
	};
	public static final int[] ATTRS_G1 = new int[]{
			16843173,
			16843551,
			16844359,
			2130968625,
			2130969198
	};
	public static final int[] ATTRS_H1 = new int[]{
			16843015,
			2130968725,
			2130968735,
			2130968736
	};
	/**
	 * 124 elements, and it shares the long run from 2130969214 to 2130969277 with ATTRS_J1,
	 * ATTRS_L1 and ATTRS_F2. Within that run single values are left out in some arrays: ATTRS_F2
	 * skips 2130969248, which is present here.
	 */
	public static final int[] ATTRS_I1 = new int[]{
			16842948,
			16842960,
			16842972,
			16842996,
			16842997,
			16842999,
			16843000,
			16843001,
			16843002,
			16843039,
			16843040,
			16843071,
			16843072,
			16843551,
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843701,
			16843702,
			16843770,
			16843840,
			2130968630,
			2130968633,
			2130968681,
			2130968682,
			2130968683,
			2130968757,
			2130968894,
			2130968895,
			2130968976,
			2130969073,
			2130969074,
			2130969075,
			2130969076,
			2130969077,
			2130969078,
			2130969079,
			2130969080,
			2130969081,
			2130969082,
			2130969083,
			2130969084,
			2130969085,
			2130969087,
			2130969088,
			2130969089,
			2130969090,
			2130969091,
			2130969111,
			2130969214,
			2130969215,
			2130969216,
			2130969217,
			2130969218,
			2130969219,
			2130969220,
			2130969221,
			2130969222,
			2130969223,
			2130969224,
			2130969225,
			2130969226,
			2130969227,
			2130969228,
			2130969229,
			2130969230,
			2130969231,
			2130969232,
			2130969233,
			2130969234,
			2130969235,
			2130969236,
			2130969237,
			2130969238,
			2130969239,
			2130969240,
			2130969241,
			2130969242,
			2130969243,
			2130969244,
			2130969245,
			2130969246,
			2130969247,
			2130969248,
			2130969249,
			2130969250,
			2130969251,
			2130969252,
			2130969253,
			2130969254,
			2130969255,
			2130969256,
			2130969257,
			2130969258,
			2130969259,
			2130969261,
			2130969262,
			2130969263,
			2130969264,
			2130969265,
			2130969266,
			2130969267,
			2130969268,
			2130969269,
			2130969272,
			2130969277,
			2130969421,
			2130969422,
			2130969466,
			2130969473,
			2130969479,
			2130969491,
			2130969492,
			2130969493,
			2130969792,
			2130969794,
			2130969796,
			2130969814
	};
	public static final int[] ATTRS_J1 = new int[]{
			16842948,
			16842965,
			16842966,
			16842967,
			16842968,
			16842969,
			16842972,
			16842996,
			16842997,
			16842998,
			16842999,
			16843000,
			16843001,
			16843002,
			16843039,
			16843040,
			16843071,
			16843072,
			16843699,
			16843700,
			16843701,
			16843702,
			16843840,
			16844091,
			16844092,
			2130968681,
			2130968682,
			2130968683,
			2130968757,
			2130968796,
			2130968797,
			2130968798,
			2130968799,
			2130968800,
			2130968891,
			2130968894,
			2130968895,
			2130969073,
			2130969074,
			2130969075,
			2130969076,
			2130969077,
			2130969078,
			2130969079,
			2130969080,
			2130969081,
			2130969082,
			2130969083,
			2130969084,
			2130969085,
			2130969087,
			2130969088,
			2130969089,
			2130969090,
			2130969091,
			2130969111,
			2130969206,
			2130969214,
			2130969215,
			2130969216,
			2130969217,
			2130969218,
			2130969219,
			2130969220,
			2130969221,
			2130969222,
			2130969223,
			2130969224,
			2130969225,
			2130969226,
			2130969227,
			2130969228,
			2130969229,
			2130969230,
			2130969231,
			2130969232,
			2130969233,
			2130969234,
			2130969235,
			2130969236,
			2130969237,
			2130969238,
			2130969239,
			2130969240,
			2130969241,
			2130969242,
			2130969243,
			2130969244,
			2130969245,
			2130969246,
			2130969247,
			2130969248,
			2130969249,
			2130969250,
			2130969251,
			2130969252,
			2130969253,
			2130969254,
			2130969255,
			2130969256,
			2130969257,
			2130969258,
			2130969259,
			2130969261,
			2130969262,
			2130969263,
			2130969264,
			2130969265,
			2130969266,
			2130969267,
			2130969268,
			2130969269,
			2130969272,
			2130969273,
			2130969277
	};
	public static final int[] ATTRS_K1 = new int[]{
			2130968897,
			2130969478
	};
	/**
	 * 122 elements. It is close to ATTRS_I1 but is not a superset: it adds 16843189, 16843190,
	 * 2130968890 and 2130968960, and it lacks 2130969232, 2130969255 and four later values. From
	 * the insertion at index 13 onward the arrays no longer line up; for example, 16843551 is
	 * index 13 in ATTRS_I1 but index 15 here.
	 */
	public static final int[] ATTRS_L1 = new int[]{
			16842948,
			16842960,
			16842972,
			16842996,
			16842997,
			16842999,
			16843000,
			16843001,
			16843002,
			16843039,
			16843040,
			16843071,
			16843072,
			16843189,
			16843190,
			16843551,
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843701,
			16843702,
			16843770,
			16843840,
			2130968630,
			2130968633,
			2130968681,
			2130968682,
			2130968683,
			2130968757,
			2130968890,
			2130968894,
			2130968895,
			2130968960,
			2130968976,
			2130969073,
			2130969074,
			2130969075,
			2130969076,
			2130969077,
			2130969078,
			2130969079,
			2130969080,
			2130969081,
			2130969082,
			2130969083,
			2130969084,
			2130969085,
			2130969087,
			2130969088,
			2130969089,
			2130969090,
			2130969091,
			2130969111,
			2130969214,
			2130969215,
			2130969216,
			2130969217,
			2130969218,
			2130969219,
			2130969220,
			2130969221,
			2130969222,
			2130969223,
			2130969224,
			2130969225,
			2130969226,
			2130969227,
			2130969228,
			2130969229,
			2130969230,
			2130969231,
			2130969233,
			2130969234,
			2130969235,
			2130969236,
			2130969237,
			2130969238,
			2130969239,
			2130969240,
			2130969241,
			2130969242,
			2130969243,
			2130969244,
			2130969245,
			2130969246,
			2130969247,
			2130969248,
			2130969249,
			2130969250,
			2130969251,
			2130969252,
			2130969253,
			2130969254,
			2130969256,
			2130969257,
			2130969258,
			2130969259,
			2130969261,
			2130969262,
			2130969263,
			2130969264,
			2130969265,
			2130969266,
			2130969267,
			2130969268,
			2130969269,
			2130969272,
			2130969277,
			2130969421,
			2130969422,
			2130969466,
			2130969473,
			2130969479,
			2130969493,
			2130969794,
			2130969796
	};
	public static final int[] ATTRS_M1 = new int[]{
			2130969197,
			2130969604
	};
	public static final int[] ATTRS_N1 = new int[]{
			16842931,
			2130969209,
			2130969210,
			2130969211,
			2130969260,
			2130969270,
			2130969271
	};
	public static final int[] ATTRS_O1 = new int[]{
			2130968640,
			2130968939,
			2130968940,
			2130968941,
			2130968942,
			2130968943,
			2130968944,
			2130968946,
			2130968947,
			2130968948,
			2130969369
	};
	public static final int[] ATTRS_P1 = new int[]{
			2130968638,
			2130968639,
			2130968680,
			2130968826,
			2130968981,
			2130969108,
			2130969576,
			2130969727
	};
	/**
	 * The single value 2130968997 also occurs in ATTRS_a, ATTRS_k, ATTRS_W, ATTRS_R1 and several
	 * later arrays, each time at its own index: 12 in ATTRS_a, 3 in ATTRS_k, 2 in ATTRS_W and 1 in
	 * ATTRS_R1.
	 */
	public static final int[] ATTRS_Q1 = new int[]{2130968997};
	public static final int[] ATTRS_R1 = new int[]{
			2130968817,
			2130968997,
			2130969035,
			2130969036,
			2130969121,
			2130969555,
			2130969559
	};
	public static final int[] ATTRS_S1 = new int[]{
			2130968684,
			2130968685
	};
	public static final int[] ATTRS_V1 = new int[]{
			16842766,
			2130968661,
			2130968662,
			2130968700,
			2130968997,
			2130969013,
			2130969050,
			2130969051,
			2130969121,
			2130969133,
			2130969360,
			2130969488,
			2130969513,
			2130969538,
			2130969546,
			2130969555,
			2130969803
	};
	/**
	 * Its only value equals ATTRS_S1[0], so ATTRS_l2[0] == ATTRS_S1[0] holds. The lengths differ,
	 * 1 against 2, so ATTRS_l2[1] throws ArrayIndexOutOfBoundsException while ATTRS_S1[1] is
	 * 2130968685.
	 */
	public static final int[] ATTRS_l2 = new int[]{2130968684};
	public static final int[] ATTRS_n2 = new int[]{
			2130969186,
			2130969283
	};
	public static final int[] ATTRS_o2 = new int[]{
			2130969094,
			2130969095,
			2130969096,
			2130969097,
			2130969098,
			2130969099,
			2130969100
	};
	public static final int[] ATTRS_p2 = new int[]{
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			2130969092,
			2130969101,
			2130969102,
			2130969103,
			2130969801
	};
	public static final int[] ATTRS_q2 = new int[]{
			16843017,
			16843264,
			2130969106
	};
	public static final int[] ATTRS_u2 = new int[]{
			16842755,
			16842960,
			16842961
	};
	/**
	 * Holds the values of ATTRS_u2 without its middle entry 16842960. 16842961 is therefore index
	 * 2 in ATTRS_u2 but index 1 here.
	 */
	public static final int[] ATTRS_v2 = new int[]{
			16842755,
			16842961
	};
	public static final int[] ATTRS_w2 = new int[]{
			16843165,
			16843166,
			16843169,
			16843170,
			16843171,
			16843172,
			16843265,
			16843275,
			16844048,
			16844049,
			16844050,
			16844051
	};
	public static final int[] ATTRS_x2 = new int[]{
			16843173,
			16844052
	};
	public static final int[] ATTRS_y2 = new int[]{
			2130968629,
			2130968696,
			2130968719,
			2130968913,
			2130968934,
			2130969148,
			2130969149,
			2130969150,
			2130969151,
			2130969448,
			2130969515,
			2130969516,
			2130969517,
			2130969816
	};
	public static final int[] ATTRS_z2 = new int[]{
			2130969305,
			2130969306,
			2130969307,
			2130969450,
			2130969452,
			2130969453,
			2130969455,
			2130969457
	};
	public static final int[] ATTRS_A2 = new int[]{
			16843551,
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130968938,
			2130969107,
			2130969421,
			2130969423,
			2130969792,
			2130969794,
			2130969796
	};
	public static final int[] ATTRS_B2 = new int[]{
			16843551,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130968938,
			2130969107,
			2130969421,
			2130969423,
			2130969794,
			2130969796,
			2130969818,
			2130969819,
			2130969820,
			2130969821,
			2130969822
	};
	public static final int[] ATTRS_C2 = new int[]{
			2130968938,
			2130968976,
			2130969107,
			2130969195,
			2130969423,
			2130969466,
			2130969468,
			2130969469,
			2130969470,
			2130969471,
			2130969569,
			2130969794
	};
	/**
	 * Same length as ATTRS_B2, 21 elements, with the same first 16 values. The last five differ by
	 * a shift: ATTRS_B2 ends with 2130969818 to 2130969822, while this array ends with 2130969817
	 * to 2130969821. So index 16 holds 2130969818 in ATTRS_B2 but 2130969817 here.
	 */
	public static final int[] ATTRS_D2 = new int[]{
			16843551,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130968938,
			2130969107,
			2130969421,
			2130969423,
			2130969794,
			2130969796,
			2130969817,
			2130969818,
			2130969819,
			2130969820,
			2130969821
	};
	public static final int[] ATTRS_E2 = new int[]{
			2130969107,
			2130969423,
			2130969424,
			2130969425,
			2130969440,
			2130969442,
			2130969443,
			2130969798,
			2130969799,
			2130969800,
			2130969811,
			2130969812,
			2130969813
	};
	public static final int[] ATTRS_F2 = new int[]{
			16842948,
			16842996,
			16842997,
			16842999,
			16843000,
			16843001,
			16843002,
			16843701,
			16843702,
			2130968681,
			2130968682,
			2130968683,
			2130968757,
			2130968894,
			2130968895,
			2130969111,
			2130969214,
			2130969215,
			2130969216,
			2130969217,
			2130969218,
			2130969219,
			2130969220,
			2130969221,
			2130969222,
			2130969223,
			2130969224,
			2130969225,
			2130969226,
			2130969227,
			2130969228,
			2130969229,
			2130969230,
			2130969231,
			2130969232,
			2130969233,
			2130969234,
			2130969235,
			2130969236,
			2130969237,
			2130969238,
			2130969239,
			2130969240,
			2130969241,
			2130969242,
			2130969243,
			2130969244,
			2130969245,
			2130969246,
			2130969247,
			2130969249,
			2130969250,
			2130969251,
			2130969252,
			2130969253,
			2130969254,
			2130969255,
			2130969256,
			2130969257,
			2130969258,
			2130969259,
			2130969261,
			2130969262,
			2130969263,
			2130969264,
			2130969265,
			2130969266,
			2130969267,
			2130969268,
			2130969269,
			2130969272,
			2130969277,
			2130969359,
			2130969364,
			2130969370,
			2130969374
	};
	public static final int[] ATTRS_G2 = new int[]{
			16842927,
			16842948,
			16843046,
			16843047,
			16843048,
			2130968965,
			2130968970,
			2130969365,
			2130969554
	};
	public static final int[] ATTRS_H2 = new int[]{
			16842931,
			16842996,
			16842997,
			16843137
	};
	public static final int[] ATTRS_I2 = new int[]{
			2130969152,
			2130969156
	};
	public static final int[] ATTRS_J2 = new int[]{
			16843436,
			16843437
	};
	public static final int[] ATTRS_K2 = new int[]{
			2130968654,
			2130968655,
			2130968656,
			2130968657,
			2130968661
	};
	/**
	 * Six consecutive values from 2130969308 to 2130969313, so an element minus 2130969308 equals
	 * its index. For example, 2130969311 is at index 3.
	 */
	public static final int[] ATTRS_Q2 = new int[]{
			2130969308,
			2130969309,
			2130969310,
			2130969311,
			2130969312,
			2130969313
	};
	public static final int[] ATTRS_R2 = new int[]{
			16843296,
			16843916,
			2130968989,
			2130969562,
			2130969563,
			2130969564,
			2130969565
	};
	public static final int[] ATTRS_Z2 = new int[]{
			16842964,
			16843191,
			16843192,
			16843193,
			16843194,
			16843237,
			2130968661,
			2130968662,
			2130968922,
			2130968997,
			2130969134,
			2130969136,
			2130969137,
			2130969138,
			2130969140,
			2130969141,
			2130969513,
			2130969538,
			2130969546,
			2130969607,
			2130969608,
			2130969767
	};
	public static final int[] ATTRS_u3 = new int[]{
			16842766,
			2130968762,
			2130969535,
			2130969568
	};
	public static final int[] ATTRS_z3 = new int[]{
			16843277,
			2130968661,
			2130968949,
			2130968950,
			2130968951,
			2130968952,
			2130969436,
			2130969498,
			2130969833,
			2130969834,
			2130969835
	};
	public static final int[] ATTRS_J3 = new int[]{
			16843191,
			16843192,
			16843193,
			16843194,
			2130969167,
			2130969179,
			2130969180,
			2130969187,
			2130969188,
			2130969193
	};
	public static final int[] ATTRS_U3 = new int[]{
			16843237,
			2130968740,
			2130968764,
			2130968766,
			2130968767,
			2130968768,
			2130968769,
			2130969513,
			2130969538,
			2130969546,
			2130969598,
			2130969607,
			2130969608
	};
	public static final int[] ATTRS_V3 = new int[]{
			16843015,
			2130968725,
			2130968727,
			2130968729,
			2130968730,
			2130968735,
			2130968756,
			2130968771,
			2130969014,
			2130969021,
			2130969805
	};
	public static final int[] ATTRS_g4 = new int[]{
			2130969599,
			2130969600
	};
	public static final int[] ATTRS_h4 = new int[]{
			2130968966,
			2130968968,
			2130968969,
			2130968971,
			2130969204
	};
	public static final int[] ATTRS_i4 = new int[]{
			2130968735,
			2130969805
	};
	/**
	 * Holds just the pair 2130969538 and 2130969546, a pair that also appears side by side in
	 * longer arrays such as ATTRS_X, ATTRS_b0, ATTRS_F0 and ATTRS_G6. In ATTRS_X they sit at
	 * indices 3 and 4, and in ATTRS_N4 only the first of the two occurs.
	 */
	public static final int[] ATTRS_l4 = new int[]{
			2130969538,
			2130969546
	};
	public static final int[] ATTRS_o4 = new int[]{
			2130969730,
			2130969731,
			2130969732,
			2130969733,
			2130969785,
			2130969786,
			2130969787
	};
	public static final int[] ATTRS_p4 = new int[]{
			16843958,
			16844159,
			2130969282
	};
	/**
	 * Differs from ATTRS_p4 only at index 0, 16842804 here against 16843958 there. Indices 1 and 2
	 * hold the same values in both.
	 */
	public static final int[] ATTRS_t4 = new int[]{
			16842804,
			16844159,
			2130969282
	};
	public static final int[] ATTRS_x4 = new int[]{
			2130968661,
			2130968805,
			2130969196
	};
	public static final int[] ATTRS_y4 = new int[]{
			2130969301,
			2130969303,
			2130969430,
			2130969616,
			2130969753
	};
	public static final int[] ATTRS_E4 = new int[]{
			16842766,
			16842960,
			16843156,
			16843230,
			16843231,
			16843232
	};
	public static final int[] ATTRS_F4 = new int[]{
			16842754,
			16842766,
			16842960,
			16843014,
			16843156,
			16843230,
			16843231,
			16843233,
			16843234,
			16843235,
			16843236,
			16843237,
			16843375,
			2130968591,
			2130968611,
			2130968613,
			2130968628,
			2130968898,
			2130969140,
			2130969141,
			2130969438,
			2130969552,
			2130969775
	};
	public static final int[] ATTRS_G4 = new int[]{
			16842926,
			16843052,
			16843053,
			16843054,
			16843055,
			16843056,
			16843057,
			2130969487,
			2130969609
	};
	public static final int[] ATTRS_H4 = new int[]{
			2130969375,
			2130969376,
			2130969377,
			2130969378,
			2130969379,
			2130969380
	};
	public static final int[] ATTRS_I4 = new int[]{
			2130968630,
			2130968633,
			2130968976,
			2130969420,
			2130969422,
			2130969466,
			2130969491,
			2130969492,
			2130969493,
			2130969794
	};
	public static final int[] ATTRS_J4 = new int[]{
			2130969441,
			2130969444
	};
	public static final int[] ATTRS_K4 = new int[]{
			2130968636,
			2130968935,
			2130969206,
			2130969381,
			2130969421,
			2130969556
	};
	public static final int[] ATTRS_L4 = new int[]{
			2130968953,
			2130969207
	};
	public static final int[] ATTRS_M4 = new int[]{
			2130969658,
			2130969659,
			2130969660
	};
	public static final int[] ATTRS_N4 = new int[]{
			16843093,
			16843097,
			16843173,
			2130969304,
			2130969538
	};
	public static final int[] ATTRS_T4 = new int[]{
			2130968614,
			2130968661,
			2130968997,
			2130969165,
			2130969166,
			2130969171,
			2130969172,
			2130969176,
			2130969177,
			2130969178,
			2130969190,
			2130969191,
			2130969192,
			2130969193,
			2130969201,
			2130969366
	};
	public static final int[] ATTRS_k5 = new int[]{
			2130969114,
			2130969174,
			2130969368,
			2130969450,
			2130969455,
			2130969457,
			2130969538,
			2130969546
	};
	public static final int[] ATTRS_l5 = new int[]{
			16842931,
			16842964,
			16842973,
			16843039,
			2130968703,
			2130968968,
			2130968969,
			2130968987,
			2130968997,
			2130969114,
			2130969166,
			2130969168,
			2130969170,
			2130969171,
			2130969172,
			2130969173,
			2130969178,
			2130969179,
			2130969180,
			2130969181,
			2130969182,
			2130969183,
			2130969184,
			2130969185,
			2130969189,
			2130969191,
			2130969193,
			2130969194,
			2130969366,
			2130969538,
			2130969546,
			2130969610,
			2130969611,
			2130969612,
			2130969613,
			2130969776
	};
	public static final int[] ATTRS_m5 = new int[]{
			2130968802,
			2130969657
	};
	public static final int[] ATTRS_n5 = new int[]{
			2130968642,
			2130968973,
			2130968974,
			2130968975,
			2130969281,
			2130969355,
			2130969363,
			2130969426,
			2130969434,
			2130969446,
			2130969514,
			2130969580,
			2130969581,
			2130969582,
			2130969583,
			2130969584,
			2130969777,
			2130969778,
			2130969779
	};
	public static final int[] ATTRS_o5 = new int[]{
			16843126,
			16843465,
			2130969447
	};
	public static final int[] ATTRS_p5 = new int[]{2130969595};
	public static final int[] ATTRS_q5 = new int[]{
			16842972,
			16843551,
			2130969248,
			2130969421,
			2130969814
	};
	public static final int[] ATTRS_r5 = new int[]{2130969336};
	public static final int[] ATTRS_t5 = new int[]{
			2130969372,
			2130969806
	};
	public static final int[] ATTRS_u5 = new int[]{
			2130969449,
			2130969456
	};
	public static final int[] ATTRS_v5 = new int[]{
			16842948,
			16842987,
			16842993,
			2130969052,
			2130969053,
			2130969054,
			2130969055,
			2130969056,
			2130969208,
			2130969512,
			2130969575,
			2130969586
	};
	public static final int[] ATTRS_x5 = new int[]{2130969160};
	public static final int[] ATTRS_y5 = new int[]{2130968691};
	public static final int[] ATTRS_A5 = new int[]{
			16842804,
			16843087,
			16843088,
			2130968661,
			2130968954,
			2130968956,
			2130968997,
			2130969105,
			2130969122,
			2130969430,
			2130969607,
			2130969608,
			2130969751
	};
	public static final int[] ATTRS_B5 = new int[]{
			16842804,
			16842970,
			16843039,
			16843087,
			16843088,
			16843296,
			16843364,
			2130968631,
			2130968632,
			2130968644,
			2130968651,
			2130968661,
			2130968807,
			2130968888,
			2130968955,
			2130969110,
			2130969114,
			2130969122,
			2130969142,
			2130969205,
			2130969494,
			2130969495,
			2130969528,
			2130969529,
			2130969530,
			2130969614,
			2130969623,
			2130969804,
			2130969815
	};
	/**
	 * Ten values from 2130968917 to 2130968927, with 2130968922 absent. Subtracting 2130968917
	 * gives the index only up to index 4 (2130968921). From 2130968923 onward the index is one
	 * less than the difference, so 2130968923 is at index 5.
	 */
	public static final int[] ATTRS_C5 = new int[]{
			2130968917,
			2130968918,
			2130968919,
			2130968920,
			2130968921,
			2130968923,
			2130968924,
			2130968925,
			2130968926,
			2130968927
	};
	public static final int[] ATTRS_N5 = new int[]{
			2130968905,
			2130968906,
			2130968907,
			2130968908,
			2130968909,
			2130968910,
			2130968911,
			2130969538,
			2130969546,
			2130969607,
			2130969608
	};
	public static final int[] ATTRS_O5 = new int[]{
			16843039,
			16843040,
			16843840,
			2130968661,
			2130968686,
			2130968916,
			2130969538,
			2130969546
	};
	public static final int[] ATTRS_U5 = new int[]{
			16842766,
			16842788,
			16843078,
			16843486,
			16843487,
			2130969112,
			2130969113,
			2130969199,
			2130969200,
			2130969373,
			2130969728,
			2130969729,
			2130969734,
			2130969735,
			2130969736,
			2130969740,
			2130969741,
			2130969742,
			2130969746,
			2130969747,
			2130969748,
			2130969781,
			2130969782,
			2130969783,
			2130969788
	};
	public static final int[] ATTRS_V5 = new int[]{
			2130969572,
			2130969573,
			2130969574
	};
	public static final int[] ATTRS_W5 = new int[]{
			16843039,
			2130968612,
			2130968634,
			2130968658,
			2130968661,
			2130968662,
			2130968997,
			2130969356,
			2130969538,
			2130969546
	};
	public static final int[] ATTRS_h6 = new int[]{
			16842930,
			16843126,
			16843131,
			16843362,
			2130969482
	};
	public static final int[] ATTRS_i6 = new int[]{
			16842960,
			2130968896
	};
	public static final int[] ATTRS_j6 = new int[]{
			16843036,
			16843156,
			16843157,
			16843158,
			16843532,
			16843533
	};
	public static final int[] ATTRS_k6 = new int[]{16843161};
	public static final int[] ATTRS_l6 = new int[]{2130968957};
	public static final int[] ATTRS_m6 = new int[]{
			16843044,
			16843045,
			16843074,
			2130969557,
			2130969579,
			2130969624,
			2130969625,
			2130969627,
			2130969737,
			2130969738,
			2130969739,
			2130969780,
			2130969790,
			2130969791
	};
	/**
	 * Its value is also ATTRS_i4[1] and the last element of ATTRS_V3, which is ATTRS_V3[10] since
	 * that array has 11 elements.
	 */
	public static final int[] ATTRS_n6 = new int[]{2130969805};
	public static final int[] ATTRS_o6 = new int[]{
			16842754,
			16842994,
			16843087
	};
	/**
	 * 27 values from 2130969628 to 2130969656, with 2130969650 and 2130969653 absent. An element
	 * minus 2130969628 equals its index only up to index 21 (2130969649). After that the
	 * difference runs one ahead, so 2130969651 is at index 22. From 2130969654 onward it runs two
	 * ahead, so 2130969656 is at index 26. A search is needed instead of subtraction past that
	 * point.
	 */
	public static final int[] ATTRS_p6 = new int[]{
			2130969628,
			2130969629,
			2130969630,
			2130969631,
			2130969632,
			2130969633,
			2130969634,
			2130969635,
			2130969636,
			2130969637,
			2130969638,
			2130969639,
			2130969640,
			2130969641,
			2130969642,
			2130969643,
			2130969644,
			2130969645,
			2130969646,
			2130969647,
			2130969648,
			2130969649,
			2130969651,
			2130969652,
			2130969654,
			2130969655,
			2130969656
	};
	public static final int[] ATTRS_q6 = new int[]{
			16842901,
			16842902,
			16842903,
			16842904,
			16842906,
			16842907,
			16843105,
			16843106,
			16843107,
			16843108,
			16843692,
			16844165,
			2130969093,
			2130969102,
			2130969661,
			2130969716
	};
	public static final int[] ATTRS_E6 = new int[]{2130969711};
	/**
	 * 74 elements, with seven smaller-band values at indices 0 to 6. Like the other long arrays,
	 * its size adds to the single static initialiser's bytecode.
	 */
	public static final int[] ATTRS_G6 = new int[]{
			16842766,
			16842906,
			16843039,
			16843071,
			16843088,
			16843095,
			16843098,
			2130968708,
			2130968709,
			2130968710,
			2130968711,
			2130968712,
			2130968713,
			2130968714,
			2130968715,
			2130968716,
			2130968717,
			2130968718,
			2130968928,
			2130968929,
			2130968930,
			2130968931,
			2130968932,
			2130968933,
			2130968936,
			2130968937,
			2130969003,
			2130969004,
			2130969005,
			2130969006,
			2130969007,
			2130969008,
			2130969009,
			2130969010,
			2130969015,
			2130969016,
			2130969017,
			2130969018,
			2130969019,
			2130969020,
			2130969022,
			2130969023,
			2130969026,
			2130969116,
			2130969117,
			2130969118,
			2130969119,
			2130969125,
			2130969126,
			2130969127,
			2130969128,
			2130969461,
			2130969462,
			2130969463,
			2130969464,
			2130969465,
			2130969474,
			2130969475,
			2130969476,
			2130969484,
			2130969485,
			2130969486,
			2130969538,
			2130969546,
			2130969588,
			2130969589,
			2130969590,
			2130969591,
			2130969592,
			2130969593,
			2130969594,
			2130969620,
			2130969621,
			2130969622
	};
	public static final int[] ATTRS_b8 = new int[]{
			16842804,
			2130969011,
			2130969012
	};
	/**
	 * Six consecutive values, 2130968899 to 2130968904, also appear in ATTRS_a. Here they sit at
	 * indices 5 to 10, and in ATTRS_a at indices 3 to 8.
	 */
	public static final int[] ATTRS_f8 = new int[]{
			16842927,
			16843072,
			2130968726,
			2130968815,
			2130968816,
			2130968899,
			2130968900,
			2130968901,
			2130968902,
			2130968903,
			2130968904,
			2130969300,
			2130969302,
			2130969357,
			2130969366,
			2130969428,
			2130969429,
			2130969482,
			2130969615,
			2130969617,
			2130969618,
			2130969752,
			2130969756,
			2130969757,
			2130969758,
			2130969759,
			2130969760,
			2130969761,
			2130969763,
			2130969764
	};
	public static final int[] ATTRS_g8 = new int[]{
			16842804,
			16842904,
			16842965,
			16842998,
			16843071,
			16843072,
			16843087,
			2130968661
	};
	public static final int[] ATTRS_h8 = new int[]{
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130969792
	};
	public static final int[] ATTRS_i8 = new int[]{
			16842960,
			2130968650,
			2130968892,
			2130968893,
			2130968992,
			2130969207,
			2130969418,
			2130969466,
			2130969587,
			2130969793,
			2130969795
	};
	public static final int[] ATTRS_j8 = new int[]{
			2130968896,
			2130969507,
			2130969508,
			2130969509,
			2130969510
	};
	public static final int[] ATTRS_k8 = new int[]{
			16842752,
			16842970,
			2130969451,
			2130969454,
			2130969726
	};
	public static final int[] ATTRS_l8 = new int[]{
			16842964,
			2130968661,
			2130968662
	};
	/**
	 * 16842948 is index 0 of ATTRS_I1, ATTRS_J1, ATTRS_L1, ATTRS_F2 and ATTRS_v5, but index 1 of
	 * ATTRS_G2.
	 */
	public static final int[] ATTRS_m8 = new int[]{16842948};
	/**
	 * 16842960 leads this array, ATTRS_i, ATTRS_i6 and ATTRS_i8. The two values that follow here,
	 * 16842994 and 16842995, keep this three-element array in ascending order.
	 */
	public static final int[] ATTRS_n8 = new int[]{
			16842960,
			16842994,
			16842995
	};
}
