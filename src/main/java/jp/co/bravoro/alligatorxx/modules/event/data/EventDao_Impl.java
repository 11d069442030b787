/*
 * Stores and reads event rows in the SQLite table events through Room. Each Event is spread over
 * seventeen columns: its id; two dates held as longs through a date converter; the url; a tabs
 * list held as text through a tab converter; an entered flag stored as 0 or 1; and the nested age,
 * login, banner and contest values in their own prefixed columns. save writes a whole row with
 * insert-or-replace, login sets the entered flag, and delete removes one row. find, get and
 * getFlow rebuild Event objects by reading those same columns back in the same shape. All of them
 * share one RoomDatabase and the two converter instances kept as fields.
 */
package jp.co.bravoro.alligatorxx.modules.event.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each method runs its SQL on a connection lent by DBUtil or FlowUtil and closes its statement in
 * a finally block, so a read or converter error does not leave the statement open.
 */
@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal", "KotlinInternalInJava", "cast", "RedundantCast", "RedundantSuppression"})
public final class EventDao_Impl implements EventDao {
  // The same database is handed to DBUtil.performSuspending and FlowUtil.createFlow, so one-shot
  // calls, writes and the flow all go through its connections.
  private final RoomDatabase db;

  // Holds the insert statement text and the mapping of an Event onto its seventeen placeholders;
  // save reuses this one instance on every call.
  private final EntityInsertAdapter<Event> insertAdapterOfEvent;

  // Turns a DateObject into the Long kept in started_at and ended_at through from, and back
  // through to; one instance serves writing and reading.
  private final DateObject.TypeConverter dateTypeConverter = new DateObject.TypeConverter();

  // Turns the tabs list into the single text column tabs through from, and back through to when
  // rows are read.
  private final Event.Tab.TypeConverter tabTypeConverter = new Event.Tab.TypeConverter();

  // Only stores the database and builds the insert adapter; no SQL runs until a method is called.
  public EventDao_Impl(final RoomDatabase db) {
    this.db = db;
    // The anonymous adapter reads the converter fields of this instance, so those fields must be
    // set before any insert runs, which field initialisers already ensure.
    this.insertAdapterOfEvent = new EntityInsertAdapter<Event>() {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key such as id is deleted and this one
        // written in full, so nothing from the old row is kept. The column order here fixes the
        // placeholder numbers in bind: url is 4 and tabs is 5.
        return "INSERT OR REPLACE INTO `events` (`id`,`started_at`,`ended_at`,`url`,`tabs`,`is_entered`,`min`,`max`,`login_key`,`login_title`,`login_message`,`banner_file`,`banner_width`,`banner_height`,`banner_message`,`contest_title`,`contest_message`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Event entity) {
        // Placeholders count from 1 and must match the column list in createQuery exactly;
        // shifting one number would put a value into the neighbouring column.
        statement.bindLong(1, entity.getId());
        // A null from the converter is written as SQL NULL rather than a number, and the readers
        // turn that NULL back into a null Long before calling the converter.
        final Long _tmp = dateTypeConverter.from(entity.getStartedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = dateTypeConverter.from(entity.getEndedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUrl());
        }
        // The whole tabs list goes into one text column, so the list is always written and read as
        // a unit, never row by row.
        final String _tmp_2 = tabTypeConverter.from(entity.getTabs());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers count any
        // non-zero value as true.
        final int _tmp_3 = entity.isEntered() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        // Age, login, banner and contest are dereferenced without a null check, so each must be
        // non-null on the Event or bind throws. Their own fields land in prefixed columns, for
        // example age min into min.
        final Event.Age _tmpAge = entity.getAge();
        statement.bindLong(7, _tmpAge.getMin());
        statement.bindLong(8, _tmpAge.getMax());
        final Event.Login _tmpLogin = entity.getLogin();
        if (_tmpLogin.getKey() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmpLogin.getKey());
        }
        if (_tmpLogin.getTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmpLogin.getTitle());
        }
        if (_tmpLogin.getMessage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmpLogin.getMessage());
        }
        final Event.Banner _tmpBanner = entity.getBanner();
        if (_tmpBanner.getFile() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmpBanner.getFile());
        }
        // Width and height are primitive ints bound directly, so these two columns always get a
        // number and never NULL.
        statement.bindLong(13, _tmpBanner.getWidth());
        statement.bindLong(14, _tmpBanner.getHeight());
        if (_tmpBanner.getMessage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmpBanner.getMessage());
        }
        final Event.Contest _tmpContest = entity.getContest();
        if (_tmpContest.getTitle() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmpContest.getTitle());
        }
        if (_tmpContest.getMessage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmpContest.getMessage());
        }
      }
    };
  }

  // Runs the insert on a writable connection inside a transaction (read-only false, transaction
  // true) and suspends until it finishes, returning Unit.
  @Override
  public Object save(final Event event, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      insertAdapterOfEvent.insert(_connection, event);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Reads one event by id on a read-only connection without a transaction, and returns null when
  // no row matches.
  @Override
  public Object find(final int id, final Continuation<? super Event> $completion) {
    final String _sql = "select * from events where id = ?";
    return DBUtil.performSuspending(db, true, false, (_connection) -> {
      // The statement is prepared per call and closed in finally, so each call holds it only while
      // it runs.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Column positions are looked up by name once, before any row is stepped;
        // getColumnIndexOrThrow throws if a named column is absent from the select * result.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
        final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ended_at");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfTabs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tabs");
        final int _columnIndexOfIsEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_entered");
        final int _columnIndexOfAgeMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "min");
        final int _columnIndexOfAgeMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max");
        final int _columnIndexOfLoginKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_key");
        final int _columnIndexOfLoginTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_title");
        final int _columnIndexOfLoginMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_message");
        final int _columnIndexOfBannerFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_file");
        final int _columnIndexOfBannerWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_width");
        final int _columnIndexOfBannerHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_height");
        final int _columnIndexOfBannerMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_message");
        final int _columnIndexOfContestTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contest_title");
        final int _columnIndexOfContestMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contest_message");
        final Event _result;
        // step is called only once, so only the first matching row is turned into an Event, and
        // any later row is left unread.
        if (_stmt.step()) {
          final int _tmpId;
          // Integer columns come back as long and are cast to int, which keeps only the low 32
          // bits; for example, a stored 4294967297 reads as 1.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final Long _tmp;
          // isNull is tested before getLong so a NULL date becomes a null Long and stays apart
          // from a stored 0.
          if (_stmt.isNull(_columnIndexOfStartedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfStartedAt);
          }
          final DateObject _tmpStartedAt;
          _tmpStartedAt = dateTypeConverter.to(_tmp);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEndedAt);
          }
          final DateObject _tmpEndedAt;
          _tmpEndedAt = dateTypeConverter.to(_tmp_1);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final List<Event.Tab> _tmpTabs;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTabs)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTabs);
          }
          // The tab converter gets the raw text or null, and its result is used unchanged as the
          // Event tabs list.
          _tmpTabs = tabTypeConverter.to(_tmp_2);
          final boolean _tmpIsEntered;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsEntered));
          // Any non-zero value counts as entered, for example 1 written by login or save gives
          // true and 0 gives false.
          _tmpIsEntered = _tmp_3 != 0;
          final Event.Age _tmpAge;
          final int _tmpMin;
          _tmpMin = (int) (_stmt.getLong(_columnIndexOfAgeMin));
          final int _tmpMax;
          _tmpMax = (int) (_stmt.getLong(_columnIndexOfAgeMax));
          // Each nested value is rebuilt from its prefixed columns before the Event itself, so the
          // Event constructor receives finished objects.
          _tmpAge = new Event.Age(_tmpMin,_tmpMax);
          final Event.Login _tmpLogin;
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfLoginKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfLoginKey);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfLoginTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfLoginTitle);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfLoginMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfLoginMessage);
          }
          _tmpLogin = new Event.Login(_tmpKey,_tmpTitle,_tmpMessage);
          final Event.Banner _tmpBanner;
          final String _tmpFile;
          if (_stmt.isNull(_columnIndexOfBannerFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _stmt.getText(_columnIndexOfBannerFile);
          }
          final int _tmpWidth;
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfBannerWidth));
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfBannerHeight));
          final String _tmpMessage_1;
          if (_stmt.isNull(_columnIndexOfBannerMessage)) {
            _tmpMessage_1 = null;
          } else {
            _tmpMessage_1 = _stmt.getText(_columnIndexOfBannerMessage);
          }
          _tmpBanner = new Event.Banner(_tmpFile,_tmpWidth,_tmpHeight,_tmpMessage_1);
          final Event.Contest _tmpContest;
          final String _tmpTitle_1;
          if (_stmt.isNull(_columnIndexOfContestTitle)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _stmt.getText(_columnIndexOfContestTitle);
          }
          final String _tmpMessage_2;
          if (_stmt.isNull(_columnIndexOfContestMessage)) {
            _tmpMessage_2 = null;
          } else {
            _tmpMessage_2 = _stmt.getText(_columnIndexOfContestMessage);
          }
          _tmpContest = new Event.Contest(_tmpTitle_1,_tmpMessage_2);
          // The constructor order differs from the column order: age, login and banner come before
          // url and tabs, so matching the two lists by position would mix values up.
          _result = new Event(_tmpId,_tmpStartedAt,_tmpEndedAt,_tmpAge,_tmpLogin,_tmpBanner,_tmpUrl,_tmpTabs,_tmpContest,_tmpIsEntered);
        } else {
          // No row for this id gives null instead of an exception, so callers must handle null.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on every path, including when a column lookup
        // or a converter throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns a Flow that runs select * over events, and because the table name events is passed to
  // createFlow, it runs again and emits a new list whenever that table changes.
  @Override
  public Flow<List<Event>> getFlow() {
    final String _sql = "select * from events";
    return FlowUtil.createFlow(db, false, new String[] {"events"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
        final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ended_at");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfTabs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tabs");
        final int _columnIndexOfIsEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_entered");
        final int _columnIndexOfAgeMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "min");
        final int _columnIndexOfAgeMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max");
        final int _columnIndexOfLoginKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_key");
        final int _columnIndexOfLoginTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_title");
        final int _columnIndexOfLoginMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_message");
        final int _columnIndexOfBannerFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_file");
        final int _columnIndexOfBannerWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_width");
        final int _columnIndexOfBannerHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_height");
        final int _columnIndexOfBannerMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_message");
        final int _columnIndexOfContestTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contest_title");
        final int _columnIndexOfContestMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contest_message");
        // The list starts empty, so an empty table yields an empty list, never null.
        final List<Event> _result = new ArrayList<Event>();
        // Adds one Event per row in the order SQLite returns them; the query has no ORDER BY, so
        // callers should not rely on that order.
        while (_stmt.step()) {
          final Event _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfStartedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfStartedAt);
          }
          final DateObject _tmpStartedAt;
          _tmpStartedAt = dateTypeConverter.to(_tmp);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEndedAt);
          }
          final DateObject _tmpEndedAt;
          _tmpEndedAt = dateTypeConverter.to(_tmp_1);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final List<Event.Tab> _tmpTabs;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTabs)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTabs);
          }
          _tmpTabs = tabTypeConverter.to(_tmp_2);
          final boolean _tmpIsEntered;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsEntered));
          _tmpIsEntered = _tmp_3 != 0;
          final Event.Age _tmpAge;
          final int _tmpMin;
          _tmpMin = (int) (_stmt.getLong(_columnIndexOfAgeMin));
          final int _tmpMax;
          _tmpMax = (int) (_stmt.getLong(_columnIndexOfAgeMax));
          _tmpAge = new Event.Age(_tmpMin,_tmpMax);
          final Event.Login _tmpLogin;
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfLoginKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfLoginKey);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfLoginTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfLoginTitle);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfLoginMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfLoginMessage);
          }
          _tmpLogin = new Event.Login(_tmpKey,_tmpTitle,_tmpMessage);
          final Event.Banner _tmpBanner;
          final String _tmpFile;
          if (_stmt.isNull(_columnIndexOfBannerFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _stmt.getText(_columnIndexOfBannerFile);
          }
          final int _tmpWidth;
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfBannerWidth));
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfBannerHeight));
          final String _tmpMessage_1;
          if (_stmt.isNull(_columnIndexOfBannerMessage)) {
            _tmpMessage_1 = null;
          } else {
            _tmpMessage_1 = _stmt.getText(_columnIndexOfBannerMessage);
          }
          _tmpBanner = new Event.Banner(_tmpFile,_tmpWidth,_tmpHeight,_tmpMessage_1);
          final Event.Contest _tmpContest;
          final String _tmpTitle_1;
          if (_stmt.isNull(_columnIndexOfContestTitle)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _stmt.getText(_columnIndexOfContestTitle);
          }
          final String _tmpMessage_2;
          if (_stmt.isNull(_columnIndexOfContestMessage)) {
            _tmpMessage_2 = null;
          } else {
            _tmpMessage_2 = _stmt.getText(_columnIndexOfContestMessage);
          }
          _tmpContest = new Event.Contest(_tmpTitle_1,_tmpMessage_2);
          // The row is built the same way as in find, so a change to the column mapping has to be
          // made in find, getFlow and get alike.
          _item = new Event(_tmpId,_tmpStartedAt,_tmpEndedAt,_tmpAge,_tmpLogin,_tmpBanner,_tmpUrl,_tmpTabs,_tmpContest,_tmpIsEntered);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs the same query as getFlow once, read-only and outside a transaction; the list it returns
  // does not update when the table changes later.
  @Override
  public Object get(final Continuation<? super List<Event>> $completion) {
    final String _sql = "select * from events";
    return DBUtil.performSuspending(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
        final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ended_at");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfTabs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tabs");
        final int _columnIndexOfIsEntered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_entered");
        final int _columnIndexOfAgeMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "min");
        final int _columnIndexOfAgeMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max");
        final int _columnIndexOfLoginKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_key");
        final int _columnIndexOfLoginTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_title");
        final int _columnIndexOfLoginMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_message");
        final int _columnIndexOfBannerFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_file");
        final int _columnIndexOfBannerWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_width");
        final int _columnIndexOfBannerHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_height");
        final int _columnIndexOfBannerMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner_message");
        final int _columnIndexOfContestTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contest_title");
        final int _columnIndexOfContestMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contest_message");
        final List<Event> _result = new ArrayList<Event>();
        // Every row is read here, unlike find, which stops after its first row.
        while (_stmt.step()) {
          final Event _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfStartedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfStartedAt);
          }
          final DateObject _tmpStartedAt;
          _tmpStartedAt = dateTypeConverter.to(_tmp);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEndedAt);
          }
          final DateObject _tmpEndedAt;
          _tmpEndedAt = dateTypeConverter.to(_tmp_1);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final List<Event.Tab> _tmpTabs;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTabs)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTabs);
          }
          _tmpTabs = tabTypeConverter.to(_tmp_2);
          final boolean _tmpIsEntered;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsEntered));
          _tmpIsEntered = _tmp_3 != 0;
          final Event.Age _tmpAge;
          final int _tmpMin;
          _tmpMin = (int) (_stmt.getLong(_columnIndexOfAgeMin));
          final int _tmpMax;
          _tmpMax = (int) (_stmt.getLong(_columnIndexOfAgeMax));
          _tmpAge = new Event.Age(_tmpMin,_tmpMax);
          final Event.Login _tmpLogin;
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfLoginKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfLoginKey);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfLoginTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfLoginTitle);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfLoginMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfLoginMessage);
          }
          _tmpLogin = new Event.Login(_tmpKey,_tmpTitle,_tmpMessage);
          final Event.Banner _tmpBanner;
          final String _tmpFile;
          if (_stmt.isNull(_columnIndexOfBannerFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _stmt.getText(_columnIndexOfBannerFile);
          }
          final int _tmpWidth;
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfBannerWidth));
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfBannerHeight));
          final String _tmpMessage_1;
          if (_stmt.isNull(_columnIndexOfBannerMessage)) {
            _tmpMessage_1 = null;
          } else {
            _tmpMessage_1 = _stmt.getText(_columnIndexOfBannerMessage);
          }
          _tmpBanner = new Event.Banner(_tmpFile,_tmpWidth,_tmpHeight,_tmpMessage_1);
          final Event.Contest _tmpContest;
          final String _tmpTitle_1;
          if (_stmt.isNull(_columnIndexOfContestTitle)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _stmt.getText(_columnIndexOfContestTitle);
          }
          final String _tmpMessage_2;
          if (_stmt.isNull(_columnIndexOfContestMessage)) {
            _tmpMessage_2 = null;
          } else {
            _tmpMessage_2 = _stmt.getText(_columnIndexOfContestMessage);
          }
          _tmpContest = new Event.Contest(_tmpTitle_1,_tmpMessage_2);
          _item = new Event(_tmpId,_tmpStartedAt,_tmpEndedAt,_tmpAge,_tmpLogin,_tmpBanner,_tmpUrl,_tmpTabs,_tmpContest,_tmpIsEntered);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets is_entered to 1 for one event in a write transaction and leaves its other columns
  // untouched; an id with no row changes nothing and raises no error.
  @Override
  public Object login(final int eventId, final Continuation<? super Unit> $completion) {
    final String _sql = "update events set is_entered = 1 where id = ?";
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventId);
        // A single step runs the update; no rows come back, and the number of changed rows is not
        // reported to the caller.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes the row with this id in a write transaction; an id with no row is a no-op.
  @Override
  public Object delete(final int id, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from events where id = ?";
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // As with login, the step result is not checked, so the caller cannot tell whether a row
        // existed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // The empty list means no converter instance has to be supplied to the database for this class,
  // since both converters are created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
