package com.ixsarix.android.elec.dao;

import com.ixsarix.android.elec.dao.sqlite.EquipmentDaoImpl;
import com.ixsarix.android.elec.domain.EquModelItem;
import com.ixsarix.android.elec.domain.EquipmentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The offline inspection cache: equipment and item values kept in SQLite while a route is worked offline. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentDaoTest {

    private final EquipmentDao dao = new EquipmentDaoImpl(RuntimeEnvironment.getApplication());

    private static EquipmentInfo equipment(long id, String task, String sort, String name) {
        EquipmentInfo info = new EquipmentInfo();
        info.setEquipmentId(id);
        info.setParentId(0L);
        info.setTaskId(task);
        info.setEqSort(sort);
        info.setEquipmentName(name);
        return info;
    }

    private static EquModelItem item(String id, long equipmentId, String value) {
        EquModelItem item = new EquModelItem();
        item.setItemId(id);
        item.setEquId(equipmentId);
        item.setTaskId("T1");
        item.setItemName("油温");
        item.setItemValue(value);
        return item;
    }

    @Test
    public void equipmentOfATaskComesBackInSortOrder() throws Exception {
        dao.insertEquipment(equipment(11, "T1", "2", "2号变压器"));
        dao.insertEquipment(equipment(10, "T1", "1", "1号变压器"));
        dao.insertEquipment(equipment(20, "T2", "1", "其他任务"));

        List<EquipmentInfo> found = dao.queryEquipments(equipment(0, "T1", null, null));

        assertEquals(2, found.size());
        assertEquals("1号变压器", found.get(0).getEquipmentName());
        assertEquals(Long.valueOf(11), found.get(1).getEquipmentId());

        dao.deleteEquipment(found.get(0));
        assertEquals(1, dao.queryEquipments(equipment(0, "T1", null, null)).size());
    }

    @Test
    public void itemValuesAreUpdatedAndDeletedWithTheirEquipment() throws Exception {
        dao.insertItem(item("101", 10, ""));
        dao.insertItem(item("102", 11, ""));
        EquModelItem edited = item("101", 10, "45'C");
        edited.setAbnormalContent("偏高");
        dao.updateItem(edited);

        EquModelItem query = item(null, 10, null);
        List<EquModelItem> found = dao.queryItems(query);
        assertEquals(1, found.size());
        assertEquals("45'C", found.get(0).getItemValue());
        assertEquals("偏高", found.get(0).getAbnormalContent());

        dao.deleteItemsByEquipmentId("10");
        assertNull(dao.queryItems(query));
        assertEquals(1, dao.queryItems(new EquModelItem() {{ setTaskId("T1"); }}).size());
    }
}
