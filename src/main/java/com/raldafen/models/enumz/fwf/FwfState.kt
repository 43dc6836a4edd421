/*
 * Lists US states and DC by two-letter code, with each constant's wire string equal to its own
 * name.
 */
package com.raldafen.models.enumz.fwf

import com.raldafen.models.enumz.helpers.MdlEnumTypeAdapter
import com.raldafen.models.enumz.helpers.MdlWireValue

enum class FwfState(override val value: String) : MdlWireValue {
    /**
     * There are 51 constants, the 50 states plus DC; matching is exact and case-sensitive, so "ca"
     * or "PR" reads as null.
     */
    AL("AL"), AK("AK"), AZ("AZ"), AR("AR"), CA("CA"), CO("CO"), CT("CT"), DE("DE"), DC("DC"),
    FL("FL"), GA("GA"), HI("HI"), ID("ID"), IL("IL"), IN("IN"), IA("IA"), KS("KS"), KY("KY"),
    LA("LA"), ME("ME"), MD("MD"), MA("MA"), MI("MI"), MN("MN"), MS("MS"), MO("MO"), MT("MT"),
    NE("NE"), NV("NV"), NH("NH"), NJ("NJ"), NM("NM"), NY("NY"), NC("NC"), ND("ND"), OH("OH"),
    OK("OK"), OR("OR"), PA("PA"), RI("RI"), SC("SC"), SD("SD"), TN("TN"), TX("TX"), UT("UT"),
    VT("VT"), VA("VA"), WA("WA"), WV("WV"), WI("WI"), WY("WY");

    override fun toString() = value

    object GsonTypeAdapter : MdlEnumTypeAdapter<FwfState>(values())
}
