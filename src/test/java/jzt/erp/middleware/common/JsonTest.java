/*
 * Checks how Example's MAPPER binds login claims into ErpTokenInfo and how it writes and reads an
 * Item as JSON.
 */
package jzt.erp.middleware.common;

import static java.util.Arrays.asList;
import static jzt.erp.middleware.common.Example.MAPPER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;

import jzt.erp.middleware.common.entity.ErpTokenInfo;

import org.junit.jupiter.api.Test;

class JsonTest {

    @Test
    void tokenClaimsBindWhereTheClassSays() throws Exception {
        // The claims hold both "sub" and "userId", so the test pins which one feeds getUserId:
        // "u-42" from "sub"; any key the class does not map is skipped, since MAPPER has
        // FAIL_ON_UNKNOWN_PROPERTIES off.
        ErpTokenInfo token = MAPPER.readValue("{\"client_id\":\"web\",\"preferred_username\":\"S001\","
                + "\"sub\":\"u-42\",\"userId\":\"other\",\"staffName\":\"Li\",\"branchId\":\"B01\","
                + "\"staffId\":\"9\",\"userName\":\"li\",\"loginKey\":\"k\",\"role\":\"admin\","
                + "\"roleName\":[\"a\",\"b\"],\"exp\":1700000000}", ErpTokenInfo.class);
        assertEquals(asList("web", "S001", "u-42", "Li", "B01", "9", "li", "k", "admin"),
                asList(token.getClientId(), token.getStaffNo(), token.getUserId(), token.getStaffName(),
                        token.getBranchId(), token.getStaffId(), token.getUserName(), token.getLoginKey(),
                        token.getRole()));
        assertEquals(asList("a", "b"), token.getRoleName());
    }

    @Test
    void entityCarriesBranchIdAsBranchIDAndDatesInGmt8() throws Exception {
        Item item = new Item();
        item.setBranchId("B01");
        item.setCreateTime(new Date(0));
        String json = MAPPER.writeValueAsString(item);
        JsonNode tree = MAPPER.readTree(json);
        // branchId is written under the key "BranchID" and never as "branchId".
        assertEquals("B01", tree.get("BranchID").asText());
        assertFalse(tree.has("branchId"));
        // Date(0), the epoch, is written as a string at 08:00 with a +08:00 offset, and reading it
        // back yields the same instant.
        assertEquals("1970-01-01T08:00:00.000+08:00", tree.get("createTime").asText());

        Item read = MAPPER.readValue(json, Item.class);
        assertEquals("B01", read.getBranchId());
        assertEquals(new Date(0), read.getCreateTime());
        // A lowercase "branchId" key is not bound on read, so the field keeps its expected
        // default, the empty string.
        assertEquals("", MAPPER.readValue("{\"branchId\":\"B01\"}", Item.class).getBranchId());
    }
}
