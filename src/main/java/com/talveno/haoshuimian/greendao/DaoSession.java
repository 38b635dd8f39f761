/*
 * Builds one DAO per entity for a single session. It copies each config from the master's map,
 * gives the copy an identity scope of the requested type, and constructs the DAO on that copy. It
 * then registers each DAO under its entity class so AbstractDaoSession's generic calls can find
 * it. clear empties the four identity scopes, and the getters return the same DAO instances for
 * the whole life of the session.
 */
package com.talveno.haoshuimian.greendao;

import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.CommentMessage;
import com.talveno.haoshuimian.model.SleepDiaryQuestions;
import com.talveno.haoshuimian.model.WskxResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig activeMessageDaoConfig;
    private final DaoConfig commentMessageDaoConfig;
    private final DaoConfig sleepDiaryQuestionsDaoConfig;
    private final DaoConfig wskxResultDaoConfig;

    private final ActiveMessageDao activeMessageDao;
    private final CommentMessageDao commentMessageDao;
    private final SleepDiaryQuestionsDao sleepDiaryQuestionsDao;
    private final WskxResultDao wskxResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map entry is cloned before initIdentityScope, so the scope belongs to this session's
        // copy and not to the config kept by DaoMaster. A missing map entry would throw
        // NullPointerException here.
        activeMessageDaoConfig = daoConfigMap.get(ActiveMessageDao.class).clone();
        activeMessageDaoConfig.initIdentityScope(type);

        commentMessageDaoConfig = daoConfigMap.get(CommentMessageDao.class).clone();
        commentMessageDaoConfig.initIdentityScope(type);

        sleepDiaryQuestionsDaoConfig = daoConfigMap.get(SleepDiaryQuestionsDao.class).clone();
        sleepDiaryQuestionsDaoConfig.initIdentityScope(type);

        wskxResultDaoConfig = daoConfigMap.get(WskxResultDao.class).clone();
        wskxResultDaoConfig.initIdentityScope(type);

        // The four configs must be initialized before this point, since each DAO is built on its
        // config and that config's identity scope.
        activeMessageDao = new ActiveMessageDao(activeMessageDaoConfig, this);
        commentMessageDao = new CommentMessageDao(commentMessageDaoConfig, this);
        sleepDiaryQuestionsDao = new SleepDiaryQuestionsDao(sleepDiaryQuestionsDaoConfig, this);
        wskxResultDao = new WskxResultDao(wskxResultDaoConfig, this);

        registerDao(ActiveMessage.class, activeMessageDao);
        registerDao(CommentMessage.class, commentMessageDao);
        registerDao(SleepDiaryQuestions.class, sleepDiaryQuestionsDao);
        registerDao(WskxResult.class, wskxResultDao);
    }

    public void clear() {
        // Drops cached entities only. Rows in the database are untouched, and later loads read
        // them again.
        activeMessageDaoConfig.clearIdentityScope();
        commentMessageDaoConfig.clearIdentityScope();
        sleepDiaryQuestionsDaoConfig.clearIdentityScope();
        wskxResultDaoConfig.clearIdentityScope();
    }

    public ActiveMessageDao getActiveMessageDao() {
        return activeMessageDao;
    }

    public CommentMessageDao getCommentMessageDao() {
        return commentMessageDao;
    }

    public SleepDiaryQuestionsDao getSleepDiaryQuestionsDao() {
        return sleepDiaryQuestionsDao;
    }

    public WskxResultDao getWskxResultDao() {
        return wskxResultDao;
    }
}
