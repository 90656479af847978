/*
 * Creates a child born 100 days ago, makes it the current child, and reads it back on a separate
 * thread. It compares the id, nickname, birthday string and age in days.
 */
package jp.co.briratia.ninarubaby.models;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.enums.SexEnum;
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChildModelTest {

    @Test
    public void childCreatedAndMadeCurrentIsReadBackOnAnotherThread() throws Exception {
        Calendar birthday = Calendar.getInstance();
        // The birthday is today's date minus 100 days in the default time zone.
        birthday.add(Calendar.DATE, -100);
        ModelTestSupport.useCurrentApplication();

        ChildEntity child = ChildModel.create(birthday.getTime(), "はなこ", SexEnum.GIRL.getIndex());
        UserModel.updateCurrentChild(child);

        // A worker thread gets its own Realm instance, as the app's worker threads do.
        final ChildEntity[] readBack = new ChildEntity[1];
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                readBack[0] = UserModel.getCurrentChild();
            }
        });
        reader.start();
        // The reader's writes to readBack happen-before join returns, so the reads below see them.
        reader.join();

        assertEquals(child.getId(), readBack[0].getId());
        assertEquals("はなこ", readBack[0].getNickname());
        assertEquals(NinarubabyDateUtils.dateToString(birthday.getTime()), readBack[0].getBirthdayString());
        // daysOld is measured against the current time, which is 100 days after the birthday set
        // above.
        assertEquals(100, readBack[0].daysOld(new Date()));
    }
}
