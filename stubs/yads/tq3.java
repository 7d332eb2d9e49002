// Stand-in for yads.tq3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

/**
 * Every static method here takes a tq3 argument, ignores it and returns null, and the class keeps
 * no state, so nothing that calls these methods receives a real value from them.
 */
public class tq3 {
    public static Object A(tq3 tq3) {
        return null;
    }

    public static Object A0(tq3 tq3) {
        return null;
    }

    public static Object A1(tq3 tq3) {
        return null;
    }

    public static Object A2(tq3 tq3) {
        return null;
    }

    public static Object A3(tq3 tq3) {
        return null;
    }

    public static Object A4(tq3 tq3) {
        return null;
    }

    public static Object A5(tq3 tq3) {
        return null;
    }

    public static Object A6(tq3 tq3) {
        return null;
    }

    public static Object A7(tq3 tq3) {
        return null;
    }

    public static Object A8(tq3 tq3) {
        return null;
    }

    public static Object A9(tq3 tq3) {
        return null;
    }

    public static Object B(tq3 tq3) {
        return null;
    }

    public static Object B0(tq3 tq3) {
        return null;
    }

    public static Object B1(tq3 tq3) {
        return null;
    }

    public static Object B2(tq3 tq3) {
        return null;
    }

    public static Object B3(tq3 tq3) {
        return null;
    }

    public static Object B4(tq3 tq3) {
        return null;
    }

    public static Object B5(tq3 tq3) {
        return null;
    }

    public static Object B6(tq3 tq3) {
        return null;
    }

    public static Object B7(tq3 tq3) {
        return null;
    }

    public static Object B8(tq3 tq3) {
        return null;
    }

    public static Object B9(tq3 tq3) {
        return null;
    }

    public static Object C(tq3 tq3) {
        return null;
    }

    public static Object C0(tq3 tq3) {
        return null;
    }

    public static Object C1(tq3 tq3) {
        return null;
    }

    public static Object C2(tq3 tq3) {
        return null;
    }

    public static Object C3(tq3 tq3) {
        return null;
    }

    public static Object C4(tq3 tq3) {
        return null;
    }

    public static Object C5(tq3 tq3) {
        return null;
    }

    public static Object C6(tq3 tq3) {
        return null;
    }

    public static Object C7(tq3 tq3) {
        return null;
    }

    public static Object C8(tq3 tq3) {
        return null;
    }

    public static Object C9(tq3 tq3) {
        return null;
    }

    public static Object D(tq3 tq3) {
        return null;
    }

    public static Object D0(tq3 tq3) {
        return null;
    }

    public static Object D1(tq3 tq3) {
        return null;
    }

    public static Object D2(tq3 tq3) {
        return null;
    }

    public static Object D3(tq3 tq3) {
        return null;
    }

    public static Object D4(tq3 tq3) {
        return null;
    }

    public static Object D5(tq3 tq3) {
        return null;
    }

    public static Object D6(tq3 tq3) {
        return null;
    }

    public static Object D7(tq3 tq3) {
        return null;
    }

    public static Object D8(tq3 tq3) {
        return null;
    }

    public static Object D9(tq3 tq3) {
        return null;
    }

    public static Object E(tq3 tq3) {
        return null;
    }

    public static Object E0(tq3 tq3) {
        return null;
    }

    public static Object E1(tq3 tq3) {
        return null;
    }

    public static Object E2(tq3 tq3) {
        return null;
    }

    public static Object E3(tq3 tq3) {
        return null;
    }

    public static Object E4(tq3 tq3) {
        return null;
    }

    public static Object E5(tq3 tq3) {
        return null;
    }

    public static Object E6(tq3 tq3) {
        return null;
    }

    public static Object E7(tq3 tq3) {
        return null;
    }

    public static Object E8(tq3 tq3) {
        return null;
    }

    public static Object E9(tq3 tq3) {
        return null;
    }

    public static Object F(tq3 tq3) {
        return null;
    }

    public static Object F0(tq3 tq3) {
        return null;
    }

    public static Object F1(tq3 tq3) {
        return null;
    }

    public static Object F2(tq3 tq3) {
        return null;
    }

    public static Object F3(tq3 tq3) {
        return null;
    }

    public static Object F4(tq3 tq3) {
        return null;
    }

    public static Object F5(tq3 tq3) {
        return null;
    }

    public static Object F6(tq3 tq3) {
        return null;
    }

    public static Object F7(tq3 tq3) {
        return null;
    }

    public static Object F8(tq3 tq3) {
        return null;
    }

    public static Object F9(tq3 tq3) {
        return null;
    }

    public static Object G(tq3 tq3) {
        return null;
    }

    public static Object G0(tq3 tq3) {
        return null;
    }

    public static Object G1(tq3 tq3) {
        return null;
    }

    public static Object G2(tq3 tq3) {
        return null;
    }

    public static Object G3(tq3 tq3) {
        return null;
    }

    public static Object G4(tq3 tq3) {
        return null;
    }

    public static Object G5(tq3 tq3) {
        return null;
    }

    public static Object G6(tq3 tq3) {
        return null;
    }

    public static Object G7(tq3 tq3) {
        return null;
    }

    public static Object G8(tq3 tq3) {
        return null;
    }

    public static Object G9(tq3 tq3) {
        return null;
    }

    public static Object H(tq3 tq3) {
        return null;
    }

    public static Object H0(tq3 tq3) {
        return null;
    }

    public static Object H1(tq3 tq3) {
        return null;
    }

    public static Object H2(tq3 tq3) {
        return null;
    }

    public static Object H3(tq3 tq3) {
        return null;
    }

    public static Object H4(tq3 tq3) {
        return null;
    }

    public static Object H5(tq3 tq3) {
        return null;
    }

    public static Object H6(tq3 tq3) {
        return null;
    }

    public static Object H7(tq3 tq3) {
        return null;
    }

    public static Object H8(tq3 tq3) {
        return null;
    }

    public static Object H9(tq3 tq3) {
        return null;
    }

    public static Object I(tq3 tq3) {
        return null;
    }

    public static Object I0(tq3 tq3) {
        return null;
    }

    public static Object I1(tq3 tq3) {
        return null;
    }

    public static Object I2(tq3 tq3) {
        return null;
    }

    public static Object I3(tq3 tq3) {
        return null;
    }

    public static Object I4(tq3 tq3) {
        return null;
    }

    public static Object I5(tq3 tq3) {
        return null;
    }

    public static Object I6(tq3 tq3) {
        return null;
    }

    public static Object I7(tq3 tq3) {
        return null;
    }

    public static Object I8(tq3 tq3) {
        return null;
    }

    public static Object I9(tq3 tq3) {
        return null;
    }

    public static Object J(tq3 tq3) {
        return null;
    }

    public static Object J0(tq3 tq3) {
        return null;
    }

    public static Object J1(tq3 tq3) {
        return null;
    }

    public static Object J2(tq3 tq3) {
        return null;
    }

    public static Object J3(tq3 tq3) {
        return null;
    }

    public static Object J4(tq3 tq3) {
        return null;
    }

    public static Object J5(tq3 tq3) {
        return null;
    }

    public static Object J6(tq3 tq3) {
        return null;
    }

    public static Object J7(tq3 tq3) {
        return null;
    }

    public static Object J8(tq3 tq3) {
        return null;
    }

    public static Object J9(tq3 tq3) {
        return null;
    }

    public static Object K(tq3 tq3) {
        return null;
    }

    public static Object K0(tq3 tq3) {
        return null;
    }

    public static Object K1(tq3 tq3) {
        return null;
    }

    public static Object K2(tq3 tq3) {
        return null;
    }

    public static Object K3(tq3 tq3) {
        return null;
    }

    public static Object K4(tq3 tq3) {
        return null;
    }

    public static Object K5(tq3 tq3) {
        return null;
    }

    public static Object K6(tq3 tq3) {
        return null;
    }

    public static Object K7(tq3 tq3) {
        return null;
    }

    public static Object K8(tq3 tq3) {
        return null;
    }

    public static Object K9(tq3 tq3) {
        return null;
    }

    public static Object L(tq3 tq3) {
        return null;
    }

    public static Object L0(tq3 tq3) {
        return null;
    }

    public static Object L1(tq3 tq3) {
        return null;
    }

    public static Object L2(tq3 tq3) {
        return null;
    }

    public static Object L3(tq3 tq3) {
        return null;
    }

    public static Object L4(tq3 tq3) {
        return null;
    }

    public static Object L5(tq3 tq3) {
        return null;
    }

    public static Object L6(tq3 tq3) {
        return null;
    }

    public static Object L7(tq3 tq3) {
        return null;
    }

    public static Object L8(tq3 tq3) {
        return null;
    }

    public static Object L9(tq3 tq3) {
        return null;
    }

    public static Object M(tq3 tq3) {
        return null;
    }

    public static Object M0(tq3 tq3) {
        return null;
    }

    public static Object M1(tq3 tq3) {
        return null;
    }

    public static Object M2(tq3 tq3) {
        return null;
    }

    public static Object M3(tq3 tq3) {
        return null;
    }

    public static Object M4(tq3 tq3) {
        return null;
    }

    public static Object M5(tq3 tq3) {
        return null;
    }

    public static Object M6(tq3 tq3) {
        return null;
    }

    public static Object M7(tq3 tq3) {
        return null;
    }

    public static Object M8(tq3 tq3) {
        return null;
    }

    public static Object M9(tq3 tq3) {
        return null;
    }

    public static Object N(tq3 tq3) {
        return null;
    }

    public static Object N0(tq3 tq3) {
        return null;
    }

    public static Object N1(tq3 tq3) {
        return null;
    }

    public static Object N2(tq3 tq3) {
        return null;
    }

    public static Object N3(tq3 tq3) {
        return null;
    }

    public static Object N4(tq3 tq3) {
        return null;
    }

    public static Object N5(tq3 tq3) {
        return null;
    }

    public static Object N6(tq3 tq3) {
        return null;
    }

    public static Object N7(tq3 tq3) {
        return null;
    }

    public static Object N8(tq3 tq3) {
        return null;
    }

    public static Object N9(tq3 tq3) {
        return null;
    }

    public static Object O(tq3 tq3) {
        return null;
    }

    public static Object O0(tq3 tq3) {
        return null;
    }

    public static Object O1(tq3 tq3) {
        return null;
    }

    public static Object O2(tq3 tq3) {
        return null;
    }

    public static Object O3(tq3 tq3) {
        return null;
    }

    public static Object O4(tq3 tq3) {
        return null;
    }

    public static Object O5(tq3 tq3) {
        return null;
    }

    public static Object O6(tq3 tq3) {
        return null;
    }

    public static Object O7(tq3 tq3) {
        return null;
    }

    public static Object O8(tq3 tq3) {
        return null;
    }

    public static Object O9(tq3 tq3) {
        return null;
    }

    public static Object P(tq3 tq3) {
        return null;
    }

    public static Object P0(tq3 tq3) {
        return null;
    }

    public static Object P1(tq3 tq3) {
        return null;
    }

    public static Object P2(tq3 tq3) {
        return null;
    }

    public static Object P3(tq3 tq3) {
        return null;
    }

    public static Object P4(tq3 tq3) {
        return null;
    }

    public static Object P5(tq3 tq3) {
        return null;
    }

    public static Object P6(tq3 tq3) {
        return null;
    }

    public static Object P7(tq3 tq3) {
        return null;
    }

    public static Object P8(tq3 tq3) {
        return null;
    }

    public static Object P9(tq3 tq3) {
        return null;
    }

    public static Object Q(tq3 tq3) {
        return null;
    }

    public static Object Q0(tq3 tq3) {
        return null;
    }

    public static Object Q1(tq3 tq3) {
        return null;
    }

    public static Object Q2(tq3 tq3) {
        return null;
    }

    public static Object Q3(tq3 tq3) {
        return null;
    }

    public static Object Q4(tq3 tq3) {
        return null;
    }

    public static Object Q5(tq3 tq3) {
        return null;
    }

    public static Object Q6(tq3 tq3) {
        return null;
    }

    public static Object Q7(tq3 tq3) {
        return null;
    }

    public static Object Q8(tq3 tq3) {
        return null;
    }

    public static Object Q9(tq3 tq3) {
        return null;
    }

    public static Object R(tq3 tq3) {
        return null;
    }

    public static Object R0(tq3 tq3) {
        return null;
    }

    public static Object R1(tq3 tq3) {
        return null;
    }

    public static Object R2(tq3 tq3) {
        return null;
    }

    public static Object R3(tq3 tq3) {
        return null;
    }

    public static Object R4(tq3 tq3) {
        return null;
    }

    public static Object R5(tq3 tq3) {
        return null;
    }

    public static Object R6(tq3 tq3) {
        return null;
    }

    public static Object R7(tq3 tq3) {
        return null;
    }

    public static Object R8(tq3 tq3) {
        return null;
    }

    public static Object R9(tq3 tq3) {
        return null;
    }

    public static Object S(tq3 tq3) {
        return null;
    }

    public static Object S0(tq3 tq3) {
        return null;
    }

    public static Object S1(tq3 tq3) {
        return null;
    }

    public static Object S2(tq3 tq3) {
        return null;
    }

    public static Object S3(tq3 tq3) {
        return null;
    }

    public static Object S4(tq3 tq3) {
        return null;
    }

    public static Object S5(tq3 tq3) {
        return null;
    }

    public static Object S6(tq3 tq3) {
        return null;
    }

    public static Object S7(tq3 tq3) {
        return null;
    }

    public static Object S8(tq3 tq3) {
        return null;
    }

    public static Object S9(tq3 tq3) {
        return null;
    }

    public static Object T(tq3 tq3) {
        return null;
    }

    public static Object T0(tq3 tq3) {
        return null;
    }

    public static Object T1(tq3 tq3) {
        return null;
    }

    public static Object T2(tq3 tq3) {
        return null;
    }

    public static Object T3(tq3 tq3) {
        return null;
    }

    public static Object T4(tq3 tq3) {
        return null;
    }

    public static Object T5(tq3 tq3) {
        return null;
    }

    public static Object T6(tq3 tq3) {
        return null;
    }

    public static Object T7(tq3 tq3) {
        return null;
    }

    public static Object T8(tq3 tq3) {
        return null;
    }

    public static Object T9(tq3 tq3) {
        return null;
    }

    public static Object U(tq3 tq3) {
        return null;
    }

    public static Object U0(tq3 tq3) {
        return null;
    }

    public static Object U1(tq3 tq3) {
        return null;
    }

    public static Object U2(tq3 tq3) {
        return null;
    }

    public static Object U3(tq3 tq3) {
        return null;
    }

    public static Object U4(tq3 tq3) {
        return null;
    }

    public static Object U5(tq3 tq3) {
        return null;
    }

    public static Object U6(tq3 tq3) {
        return null;
    }

    public static Object U7(tq3 tq3) {
        return null;
    }

    public static Object U8(tq3 tq3) {
        return null;
    }

    public static Object U9(tq3 tq3) {
        return null;
    }

    public static Object V(tq3 tq3) {
        return null;
    }

    public static Object V0(tq3 tq3) {
        return null;
    }

    public static Object V1(tq3 tq3) {
        return null;
    }

    public static Object V2(tq3 tq3) {
        return null;
    }

    public static Object V3(tq3 tq3) {
        return null;
    }

    public static Object V4(tq3 tq3) {
        return null;
    }

    public static Object V5(tq3 tq3) {
        return null;
    }

    public static Object V6(tq3 tq3) {
        return null;
    }

    public static Object V7(tq3 tq3) {
        return null;
    }

    public static Object V8(tq3 tq3) {
        return null;
    }

    public static Object V9(tq3 tq3) {
        return null;
    }

    public static Object W(tq3 tq3) {
        return null;
    }

    public static Object W0(tq3 tq3) {
        return null;
    }

    public static Object W1(tq3 tq3) {
        return null;
    }

    public static Object W2(tq3 tq3) {
        return null;
    }

    public static Object W3(tq3 tq3) {
        return null;
    }

    public static Object W4(tq3 tq3) {
        return null;
    }

    public static Object W5(tq3 tq3) {
        return null;
    }

    public static Object W6(tq3 tq3) {
        return null;
    }

    public static Object W7(tq3 tq3) {
        return null;
    }

    public static Object W8(tq3 tq3) {
        return null;
    }

    public static Object W9(tq3 tq3) {
        return null;
    }

    public static Object X(tq3 tq3) {
        return null;
    }

    public static Object X0(tq3 tq3) {
        return null;
    }

    public static Object X1(tq3 tq3) {
        return null;
    }

    public static Object X2(tq3 tq3) {
        return null;
    }

    public static Object X3(tq3 tq3) {
        return null;
    }

    public static Object X4(tq3 tq3) {
        return null;
    }

    public static Object X5(tq3 tq3) {
        return null;
    }

    public static Object X6(tq3 tq3) {
        return null;
    }

    public static Object X7(tq3 tq3) {
        return null;
    }

    public static Object X8(tq3 tq3) {
        return null;
    }

    public static Object X9(tq3 tq3) {
        return null;
    }

    public static Object Y(tq3 tq3) {
        return null;
    }

    public static Object Y0(tq3 tq3) {
        return null;
    }

    public static Object Y1(tq3 tq3) {
        return null;
    }

    public static Object Y2(tq3 tq3) {
        return null;
    }

    public static Object Y3(tq3 tq3) {
        return null;
    }

    public static Object Y4(tq3 tq3) {
        return null;
    }

    public static Object Y5(tq3 tq3) {
        return null;
    }

    public static Object Y6(tq3 tq3) {
        return null;
    }

    public static Object Y7(tq3 tq3) {
        return null;
    }

    public static Object Y8(tq3 tq3) {
        return null;
    }

    public static Object Y9(tq3 tq3) {
        return null;
    }

    public static Object Z(tq3 tq3) {
        return null;
    }

    public static Object Z0(tq3 tq3) {
        return null;
    }

    public static Object Z1(tq3 tq3) {
        return null;
    }

    public static Object Z2(tq3 tq3) {
        return null;
    }

    public static Object Z3(tq3 tq3) {
        return null;
    }

    public static Object Z4(tq3 tq3) {
        return null;
    }

    public static Object Z5(tq3 tq3) {
        return null;
    }

    public static Object Z6(tq3 tq3) {
        return null;
    }

    public static Object Z7(tq3 tq3) {
        return null;
    }

    public static Object Z8(tq3 tq3) {
        return null;
    }

    public static Object Z9(tq3 tq3) {
        return null;
    }

    public static Object a(tq3 tq3) {
        return null;
    }

    public static Object a0(tq3 tq3) {
        return null;
    }

    public static Object a1(tq3 tq3) {
        return null;
    }

    public static Object a2(tq3 tq3) {
        return null;
    }

    public static Object a3(tq3 tq3) {
        return null;
    }

    public static Object a4(tq3 tq3) {
        return null;
    }

    public static Object a5(tq3 tq3) {
        return null;
    }

    public static Object a6(tq3 tq3) {
        return null;
    }

    public static Object a7(tq3 tq3) {
        return null;
    }

    public static Object a8(tq3 tq3) {
        return null;
    }

    public static Object a9(tq3 tq3) {
        return null;
    }

    public static Object aa(tq3 tq3) {
        return null;
    }

    public static Object b(tq3 tq3) {
        return null;
    }

    public static Object b0(tq3 tq3) {
        return null;
    }

    public static Object b1(tq3 tq3) {
        return null;
    }

    public static Object b2(tq3 tq3) {
        return null;
    }

    public static Object b3(tq3 tq3) {
        return null;
    }

    public static Object b4(tq3 tq3) {
        return null;
    }

    public static Object b5(tq3 tq3) {
        return null;
    }

    public static Object b6(tq3 tq3) {
        return null;
    }

    public static Object b7(tq3 tq3) {
        return null;
    }

    public static Object b8(tq3 tq3) {
        return null;
    }

    public static Object b9(tq3 tq3) {
        return null;
    }

    public static Object ba(tq3 tq3) {
        return null;
    }

    public static Object c(tq3 tq3) {
        return null;
    }

    public static Object c0(tq3 tq3) {
        return null;
    }

    public static Object c1(tq3 tq3) {
        return null;
    }

    public static Object c2(tq3 tq3) {
        return null;
    }

    public static Object c3(tq3 tq3) {
        return null;
    }

    public static Object c4(tq3 tq3) {
        return null;
    }

    public static Object c5(tq3 tq3) {
        return null;
    }

    public static Object c6(tq3 tq3) {
        return null;
    }

    public static Object c7(tq3 tq3) {
        return null;
    }

    public static Object c8(tq3 tq3) {
        return null;
    }

    public static Object c9(tq3 tq3) {
        return null;
    }

    public static Object ca(tq3 tq3) {
        return null;
    }

    public static Object d(tq3 tq3) {
        return null;
    }

    public static Object d0(tq3 tq3) {
        return null;
    }

    public static Object d1(tq3 tq3) {
        return null;
    }

    public static Object d2(tq3 tq3) {
        return null;
    }

    public static Object d3(tq3 tq3) {
        return null;
    }

    public static Object d4(tq3 tq3) {
        return null;
    }

    public static Object d5(tq3 tq3) {
        return null;
    }

    public static Object d6(tq3 tq3) {
        return null;
    }

    public static Object d7(tq3 tq3) {
        return null;
    }

    public static Object d8(tq3 tq3) {
        return null;
    }

    public static Object d9(tq3 tq3) {
        return null;
    }

    public static Object da(tq3 tq3) {
        return null;
    }

    public static Object e(tq3 tq3) {
        return null;
    }

    public static Object e0(tq3 tq3) {
        return null;
    }

    public static Object e1(tq3 tq3) {
        return null;
    }

    public static Object e2(tq3 tq3) {
        return null;
    }

    public static Object e3(tq3 tq3) {
        return null;
    }

    public static Object e4(tq3 tq3) {
        return null;
    }

    public static Object e5(tq3 tq3) {
        return null;
    }

    public static Object e6(tq3 tq3) {
        return null;
    }

    public static Object e7(tq3 tq3) {
        return null;
    }

    public static Object e8(tq3 tq3) {
        return null;
    }

    public static Object e9(tq3 tq3) {
        return null;
    }

    public static Object ea(tq3 tq3) {
        return null;
    }

    public static Object f(tq3 tq3) {
        return null;
    }

    public static Object f0(tq3 tq3) {
        return null;
    }

    public static Object f1(tq3 tq3) {
        return null;
    }

    public static Object f2(tq3 tq3) {
        return null;
    }

    public static Object f3(tq3 tq3) {
        return null;
    }

    public static Object f4(tq3 tq3) {
        return null;
    }

    public static Object f5(tq3 tq3) {
        return null;
    }

    public static Object f6(tq3 tq3) {
        return null;
    }

    public static Object f7(tq3 tq3) {
        return null;
    }

    public static Object f8(tq3 tq3) {
        return null;
    }

    public static Object f9(tq3 tq3) {
        return null;
    }

    public static Object fa(tq3 tq3) {
        return null;
    }

    public static Object g(tq3 tq3) {
        return null;
    }

    public static Object g0(tq3 tq3) {
        return null;
    }

    public static Object g1(tq3 tq3) {
        return null;
    }

    public static Object g2(tq3 tq3) {
        return null;
    }

    public static Object g3(tq3 tq3) {
        return null;
    }

    public static Object g4(tq3 tq3) {
        return null;
    }

    public static Object g5(tq3 tq3) {
        return null;
    }

    public static Object g6(tq3 tq3) {
        return null;
    }

    public static Object g7(tq3 tq3) {
        return null;
    }

    public static Object g8(tq3 tq3) {
        return null;
    }

    public static Object g9(tq3 tq3) {
        return null;
    }

    public static Object ga(tq3 tq3) {
        return null;
    }

    public static Object h(tq3 tq3) {
        return null;
    }

    public static Object h0(tq3 tq3) {
        return null;
    }

    public static Object h1(tq3 tq3) {
        return null;
    }

    public static Object h2(tq3 tq3) {
        return null;
    }

    public static Object h3(tq3 tq3) {
        return null;
    }

    public static Object h4(tq3 tq3) {
        return null;
    }

    public static Object h5(tq3 tq3) {
        return null;
    }

    public static Object h6(tq3 tq3) {
        return null;
    }

    public static Object h7(tq3 tq3) {
        return null;
    }

    public static Object h8(tq3 tq3) {
        return null;
    }

    public static Object h9(tq3 tq3) {
        return null;
    }

    public static Object ha(tq3 tq3) {
        return null;
    }

    public static Object i(tq3 tq3) {
        return null;
    }

    public static Object i0(tq3 tq3) {
        return null;
    }

    public static Object i1(tq3 tq3) {
        return null;
    }

    public static Object i2(tq3 tq3) {
        return null;
    }

    public static Object i3(tq3 tq3) {
        return null;
    }

    public static Object i4(tq3 tq3) {
        return null;
    }

    public static Object i5(tq3 tq3) {
        return null;
    }

    public static Object i6(tq3 tq3) {
        return null;
    }

    public static Object i7(tq3 tq3) {
        return null;
    }

    public static Object i8(tq3 tq3) {
        return null;
    }

    public static Object i9(tq3 tq3) {
        return null;
    }

    public static Object ia(tq3 tq3) {
        return null;
    }

    public static Object j(tq3 tq3) {
        return null;
    }

    public static Object j0(tq3 tq3) {
        return null;
    }

    public static Object j1(tq3 tq3) {
        return null;
    }

    public static Object j2(tq3 tq3) {
        return null;
    }

    public static Object j3(tq3 tq3) {
        return null;
    }

    public static Object j4(tq3 tq3) {
        return null;
    }

    public static Object j5(tq3 tq3) {
        return null;
    }

    public static Object j6(tq3 tq3) {
        return null;
    }

    public static Object j7(tq3 tq3) {
        return null;
    }

    public static Object j8(tq3 tq3) {
        return null;
    }

    public static Object j9(tq3 tq3) {
        return null;
    }

    public static Object ja(tq3 tq3) {
        return null;
    }

    public static Object k(tq3 tq3) {
        return null;
    }

    public static Object k0(tq3 tq3) {
        return null;
    }

    public static Object k1(tq3 tq3) {
        return null;
    }

    public static Object k2(tq3 tq3) {
        return null;
    }

    public static Object k3(tq3 tq3) {
        return null;
    }

    public static Object k4(tq3 tq3) {
        return null;
    }

    public static Object k5(tq3 tq3) {
        return null;
    }

    public static Object k6(tq3 tq3) {
        return null;
    }

    public static Object k7(tq3 tq3) {
        return null;
    }

    public static Object k8(tq3 tq3) {
        return null;
    }

    public static Object k9(tq3 tq3) {
        return null;
    }

    public static Object ka(tq3 tq3) {
        return null;
    }

    public static Object l(tq3 tq3) {
        return null;
    }

    public static Object l0(tq3 tq3) {
        return null;
    }

    public static Object l1(tq3 tq3) {
        return null;
    }

    public static Object l2(tq3 tq3) {
        return null;
    }

    public static Object l3(tq3 tq3) {
        return null;
    }

    public static Object l4(tq3 tq3) {
        return null;
    }

    public static Object l5(tq3 tq3) {
        return null;
    }

    public static Object l6(tq3 tq3) {
        return null;
    }

    public static Object l7(tq3 tq3) {
        return null;
    }

    public static Object l8(tq3 tq3) {
        return null;
    }

    public static Object l9(tq3 tq3) {
        return null;
    }

    public static Object la(tq3 tq3) {
        return null;
    }

    public static Object m(tq3 tq3) {
        return null;
    }

    public static Object m0(tq3 tq3) {
        return null;
    }

    public static Object m1(tq3 tq3) {
        return null;
    }

    public static Object m2(tq3 tq3) {
        return null;
    }

    public static Object m3(tq3 tq3) {
        return null;
    }

    public static Object m4(tq3 tq3) {
        return null;
    }

    public static Object m5(tq3 tq3) {
        return null;
    }

    public static Object m6(tq3 tq3) {
        return null;
    }

    public static Object m7(tq3 tq3) {
        return null;
    }

    public static Object m8(tq3 tq3) {
        return null;
    }

    public static Object m9(tq3 tq3) {
        return null;
    }

    public static Object ma(tq3 tq3) {
        return null;
    }

    public static Object n(tq3 tq3) {
        return null;
    }

    public static Object n0(tq3 tq3) {
        return null;
    }

    public static Object n1(tq3 tq3) {
        return null;
    }

    public static Object n2(tq3 tq3) {
        return null;
    }

    public static Object n3(tq3 tq3) {
        return null;
    }

    public static Object n4(tq3 tq3) {
        return null;
    }

    public static Object n5(tq3 tq3) {
        return null;
    }

    public static Object n6(tq3 tq3) {
        return null;
    }

    public static Object n7(tq3 tq3) {
        return null;
    }

    public static Object n8(tq3 tq3) {
        return null;
    }

    public static Object n9(tq3 tq3) {
        return null;
    }

    public static Object na(tq3 tq3) {
        return null;
    }

    public static Object o(tq3 tq3) {
        return null;
    }

    public static Object o0(tq3 tq3) {
        return null;
    }

    public static Object o1(tq3 tq3) {
        return null;
    }

    public static Object o2(tq3 tq3) {
        return null;
    }

    public static Object o3(tq3 tq3) {
        return null;
    }

    public static Object o4(tq3 tq3) {
        return null;
    }

    public static Object o5(tq3 tq3) {
        return null;
    }

    public static Object o6(tq3 tq3) {
        return null;
    }

    public static Object o7(tq3 tq3) {
        return null;
    }

    public static Object o8(tq3 tq3) {
        return null;
    }

    public static Object o9(tq3 tq3) {
        return null;
    }

    public static Object oa(tq3 tq3) {
        return null;
    }

    public static Object p(tq3 tq3) {
        return null;
    }

    public static Object p0(tq3 tq3) {
        return null;
    }

    public static Object p1(tq3 tq3) {
        return null;
    }

    public static Object p2(tq3 tq3) {
        return null;
    }

    public static Object p3(tq3 tq3) {
        return null;
    }

    public static Object p4(tq3 tq3) {
        return null;
    }

    public static Object p5(tq3 tq3) {
        return null;
    }

    public static Object p6(tq3 tq3) {
        return null;
    }

    public static Object p7(tq3 tq3) {
        return null;
    }

    public static Object p8(tq3 tq3) {
        return null;
    }

    public static Object p9(tq3 tq3) {
        return null;
    }

    public static Object pa(tq3 tq3) {
        return null;
    }

    public static Object q(tq3 tq3) {
        return null;
    }

    public static Object q0(tq3 tq3) {
        return null;
    }

    public static Object q1(tq3 tq3) {
        return null;
    }

    public static Object q2(tq3 tq3) {
        return null;
    }

    public static Object q3(tq3 tq3) {
        return null;
    }

    public static Object q4(tq3 tq3) {
        return null;
    }

    public static Object q5(tq3 tq3) {
        return null;
    }

    public static Object q6(tq3 tq3) {
        return null;
    }

    public static Object q7(tq3 tq3) {
        return null;
    }

    public static Object q8(tq3 tq3) {
        return null;
    }

    public static Object q9(tq3 tq3) {
        return null;
    }

    public static Object qa(tq3 tq3) {
        return null;
    }

    public static Object r(tq3 tq3) {
        return null;
    }

    public static Object r0(tq3 tq3) {
        return null;
    }

    public static Object r1(tq3 tq3) {
        return null;
    }

    public static Object r2(tq3 tq3) {
        return null;
    }

    public static Object r3(tq3 tq3) {
        return null;
    }

    public static Object r4(tq3 tq3) {
        return null;
    }

    public static Object r5(tq3 tq3) {
        return null;
    }

    public static Object r6(tq3 tq3) {
        return null;
    }

    public static Object r7(tq3 tq3) {
        return null;
    }

    public static Object r8(tq3 tq3) {
        return null;
    }

    public static Object r9(tq3 tq3) {
        return null;
    }

    public static Object ra(tq3 tq3) {
        return null;
    }

    public static Object s(tq3 tq3) {
        return null;
    }

    public static Object s0(tq3 tq3) {
        return null;
    }

    public static Object s1(tq3 tq3) {
        return null;
    }

    public static Object s2(tq3 tq3) {
        return null;
    }

    public static Object s3(tq3 tq3) {
        return null;
    }

    public static Object s4(tq3 tq3) {
        return null;
    }

    public static Object s5(tq3 tq3) {
        return null;
    }

    public static Object s6(tq3 tq3) {
        return null;
    }

    public static Object s7(tq3 tq3) {
        return null;
    }

    public static Object s8(tq3 tq3) {
        return null;
    }

    public static Object s9(tq3 tq3) {
        return null;
    }

    public static Object sa(tq3 tq3) {
        return null;
    }

    public static Object t(tq3 tq3) {
        return null;
    }

    public static Object t0(tq3 tq3) {
        return null;
    }

    public static Object t1(tq3 tq3) {
        return null;
    }

    public static Object t2(tq3 tq3) {
        return null;
    }

    public static Object t3(tq3 tq3) {
        return null;
    }

    public static Object t4(tq3 tq3) {
        return null;
    }

    public static Object t5(tq3 tq3) {
        return null;
    }

    public static Object t6(tq3 tq3) {
        return null;
    }

    public static Object t7(tq3 tq3) {
        return null;
    }

    public static Object t8(tq3 tq3) {
        return null;
    }

    public static Object t9(tq3 tq3) {
        return null;
    }

    public static Object u(tq3 tq3) {
        return null;
    }

    public static Object u0(tq3 tq3) {
        return null;
    }

    public static Object u1(tq3 tq3) {
        return null;
    }

    public static Object u2(tq3 tq3) {
        return null;
    }

    public static Object u3(tq3 tq3) {
        return null;
    }

    public static Object u4(tq3 tq3) {
        return null;
    }

    public static Object u5(tq3 tq3) {
        return null;
    }

    public static Object u6(tq3 tq3) {
        return null;
    }

    public static Object u7(tq3 tq3) {
        return null;
    }

    public static Object u8(tq3 tq3) {
        return null;
    }

    public static Object u9(tq3 tq3) {
        return null;
    }

    public static Object v(tq3 tq3) {
        return null;
    }

    public static Object v0(tq3 tq3) {
        return null;
    }

    public static Object v1(tq3 tq3) {
        return null;
    }

    public static Object v2(tq3 tq3) {
        return null;
    }

    public static Object v3(tq3 tq3) {
        return null;
    }

    public static Object v4(tq3 tq3) {
        return null;
    }

    public static Object v5(tq3 tq3) {
        return null;
    }

    public static Object v6(tq3 tq3) {
        return null;
    }

    public static Object v7(tq3 tq3) {
        return null;
    }

    public static Object v8(tq3 tq3) {
        return null;
    }

    public static Object v9(tq3 tq3) {
        return null;
    }

    public static Object w(tq3 tq3) {
        return null;
    }

    public static Object w0(tq3 tq3) {
        return null;
    }

    public static Object w1(tq3 tq3) {
        return null;
    }

    public static Object w2(tq3 tq3) {
        return null;
    }

    public static Object w3(tq3 tq3) {
        return null;
    }

    public static Object w4(tq3 tq3) {
        return null;
    }

    public static Object w5(tq3 tq3) {
        return null;
    }

    public static Object w6(tq3 tq3) {
        return null;
    }

    public static Object w7(tq3 tq3) {
        return null;
    }

    public static Object w8(tq3 tq3) {
        return null;
    }

    public static Object w9(tq3 tq3) {
        return null;
    }

    public static Object x(tq3 tq3) {
        return null;
    }

    public static Object x0(tq3 tq3) {
        return null;
    }

    public static Object x1(tq3 tq3) {
        return null;
    }

    public static Object x2(tq3 tq3) {
        return null;
    }

    public static Object x3(tq3 tq3) {
        return null;
    }

    public static Object x4(tq3 tq3) {
        return null;
    }

    public static Object x5(tq3 tq3) {
        return null;
    }

    public static Object x6(tq3 tq3) {
        return null;
    }

    public static Object x7(tq3 tq3) {
        return null;
    }

    public static Object x8(tq3 tq3) {
        return null;
    }

    public static Object x9(tq3 tq3) {
        return null;
    }

    public static Object y(tq3 tq3) {
        return null;
    }

    public static Object y0(tq3 tq3) {
        return null;
    }

    public static Object y1(tq3 tq3) {
        return null;
    }

    public static Object y2(tq3 tq3) {
        return null;
    }

    public static Object y3(tq3 tq3) {
        return null;
    }

    public static Object y4(tq3 tq3) {
        return null;
    }

    public static Object y5(tq3 tq3) {
        return null;
    }

    public static Object y6(tq3 tq3) {
        return null;
    }

    public static Object y7(tq3 tq3) {
        return null;
    }

    public static Object y8(tq3 tq3) {
        return null;
    }

    public static Object y9(tq3 tq3) {
        return null;
    }

    public static Object z(tq3 tq3) {
        return null;
    }

    public static Object z0(tq3 tq3) {
        return null;
    }

    public static Object z1(tq3 tq3) {
        return null;
    }

    public static Object z2(tq3 tq3) {
        return null;
    }

    public static Object z3(tq3 tq3) {
        return null;
    }

    public static Object z4(tq3 tq3) {
        return null;
    }

    public static Object z5(tq3 tq3) {
        return null;
    }

    public static Object z6(tq3 tq3) {
        return null;
    }

    public static Object z7(tq3 tq3) {
        return null;
    }

    public static Object z8(tq3 tq3) {
        return null;
    }

    public static Object z9(tq3 tq3) {
        return null;
    }
}
