package com.privelix.privelix.fusion;

/**
 * Matching uses String.equals, so it is exact and case-sensitive, and a null name throws
 * NullPointerException before any check. Every recognised code or value is zero or positive, so -1
 * cannot be confused with a real result.
 */
public class Parameters {

    // Private helpers that map string names to their integer codes for variable
    // types, values, stream types, start point types, solution kinds and related
    // settings. Each helper returns -1 when the name is not recognised.

    private static int string_to_variabletype_value(String name) {
        if (name.equals("typeCont")) {
            return 0;
        }
        if (name.equals("typeInt")) {
            return 1;
        }
        return -1;
    }

    /**
     * This returns the setting's value itself rather than an index. Both values are positive, so
     * -1 still marks an unknown name.
     */
    private static int string_to_value_value(String name) {
        if (name.equals("maxStrLen")) {
            return 1024;
        }
        if (name.equals("licenseBufferLength")) {
            return 21;
        }
        return -1;
    }

    private static int string_to_streamtype_value(String name) {
        if (name.equals("log")) {
            return 0;
        }
        if (name.equals("msg")) {
            return 1;
        }
        if (name.equals("err")) {
            return 2;
        }
        if (name.equals("wrn")) {
            return 3;
        }
        return -1;
    }

    private static int string_to_startpointtype_value(String name) {
        if (name.equals("free")) {
            return 0;
        }
        if (name.equals("guess")) {
            return 1;
        }
        if (name.equals("constant")) {
            return 2;
        }
        return -1;
    }

    private static int string_to_stakey_value(String name) {
        if (name.equals("unk")) {
            return 0;
        }
        if (name.equals("bas")) {
            return 1;
        }
        if (name.equals("supbas")) {
            return 2;
        }
        if (name.equals("low")) {
            return 3;
        }
        if (name.equals("upr")) {
            return 4;
        }
        if (name.equals("fix")) {
            return 5;
        }
        if (name.equals("inf")) {
            return 6;
        }
        return -1;
    }

    /**
     * These codes do not follow the order of the checks: the 24 names cover each code from 0
     * through 23 exactly once. Check order never changes the result, because each name is compared
     * exactly and appears only once.
     */
    private static int string_to_sparam_value(String name) {
        if (name.equals("dataFileName")) {
            return 1;
        }
        if (name.equals("paramReadFileName")) {
            return 7;
        }
        if (name.equals("paramWriteFileName")) {
            return 8;
        }
        if (name.equals("paramCommentSign")) {
            return 6;
        }
        if (name.equals("debugFileName")) {
            return 2;
        }
        if (name.equals("basSolFileName")) {
            return 0;
        }
        if (name.equals("itrSolFileName")) {
            return 4;
        }
        if (name.equals("intSolFileName")) {
            return 3;
        }
        if (name.equals("solFilterXcLow")) {
            return 18;
        }
        if (name.equals("solFilterXcUpr")) {
            return 19;
        }
        if (name.equals("solFilterXxLow")) {
            return 20;
        }
        if (name.equals("solFilterXxUpr")) {
            return 21;
        }
        if (name.equals("readMpsObjName")) {
            return 10;
        }
        if (name.equals("readMpsRanName")) {
            return 11;
        }
        if (name.equals("readMpsRhsName")) {
            return 12;
        }
        if (name.equals("readMpsBouName")) {
            return 9;
        }
        if (name.equals("statName")) {
            return 23;
        }
        if (name.equals("statKey")) {
            return 22;
        }
        if (name.equals("sensitivityResFileName")) {
            return 17;
        }
        if (name.equals("sensitivityFileName")) {
            return 16;
        }
        if (name.equals("mioDebugString")) {
            return 5;
        }
        if (name.equals("remoteOptserverHost")) {
            return 13;
        }
        if (name.equals("remoteTlsCertPath")) {
            return 15;
        }
        // Exact comparison keeps remoteTlsCertPath from matching here, so putting this check after
        // it is not required for correctness.
        if (name.equals("remoteTlsCert")) {
            return 14;
        }
        return -1;
    }

    private static int string_to_solveform_value(String name) {
        if (name.equals("free")) {
            return 0;
        }
        if (name.equals("primal")) {
            return 1;
        }
        if (name.equals("dual")) {
            return 2;
        }
        return -1;
    }

    /**
     * Here bas maps to 1 and itr to 0, so codes cannot be inferred from the order of the checks.
     */
    private static int string_to_soltype_value(String name) {
        if (name.equals("bas")) {
            return 1;
        }
        if (name.equals("itr")) {
            return 0;
        }
        if (name.equals("itg")) {
            return 2;
        }
        return -1;
    }

    private static int string_to_solsta_value(String name) {
        if (name.equals("unknown")) {
            return 0;
        }
        if (name.equals("optimal")) {
            return 1;
        }
        if (name.equals("primFeas")) {
            return 2;
        }
        if (name.equals("dualFeas")) {
            return 3;
        }
        if (name.equals("primAndDualFeas")) {
            return 4;
        }
        if (name.equals("primInfeasCer")) {
            return 5;
        }
        if (name.equals("dualInfeasCer")) {
            return 6;
        }
        if (name.equals("primIllposedCer")) {
            return 7;
        }
        if (name.equals("dualIllposedCer")) {
            return 8;
        }
        if (name.equals("integerOptimal")) {
            return 9;
        }
        return -1;
    }

    private static int string_to_solitem_value(String name) {
        if (name.equals("xc")) {
            return 0;
        }
        if (name.equals("xx")) {
            return 1;
        }
        if (name.equals("y")) {
            return 2;
        }
        if (name.equals("slc")) {
            return 3;
        }
        if (name.equals("suc")) {
            return 4;
        }
        if (name.equals("slx")) {
            return 5;
        }
        if (name.equals("sux")) {
            return 6;
        }
        if (name.equals("snx")) {
            return 7;
        }
        return -1;
    }

    private static int string_to_simseltype_value(String name) {
        if (name.equals("free")) {
            return 0;
        }
        if (name.equals("full")) {
            return 1;
        }
        if (name.equals("ase")) {
            return 2;
        }
        if (name.equals("devex")) {
            return 3;
        }
        if (name.equals("se")) {
            return 4;
        }
        if (name.equals("partial")) {
            return 5;
        }
        return -1;
    }

    /**
     * Only basis is recognised. Any other name, including an empty string, gives -1.
     */
    private static int string_to_sensitivitytype_value(String name) {
        if (name.equals("basis")) {
            return 0;
        }
        return -1;
    }

    /**
     * Here free maps to 1, while the start point, solve form, simplex selection and scaling type
     * helpers map free to 0. The same name gives different codes depending on which helper is
     * called.
     */
    private static int string_to_scalingmethod_value(String name) {
        if (name.equals("pow2")) {
            return 0;
        }
        if (name.equals("free")) {
            return 1;
        }
        return -1;
    }

    private static int string_to_scalingtype_value(String name) {
        if (name.equals("free")) {
            return 0;
        }
        if (name.equals("none")) {
            return 1;
        }
        return -1;
    }

    /**
     * The names wrn and err also appear in the stream type helper, where they map to 3 and 2
     * instead of 1 and 3.
     */
    private static int string_to_rescodetype_value(String name) {
        if (name.equals("ok")) {
            return 0;
        }
        if (name.equals("wrn")) {
            return 1;
        }
        if (name.equals("trm")) {
            return 2;
        }
        if (name.equals("err")) {
            return 3;
        }
        if (name.equals("unk")) {
            return 4;
        }
        return -1;
    }

}
