"""Makes the dictionary asset sqlite.db from WordNet 3.0 (Debian's wordnet-base), with the tables
exactly as MyDatabase_Impl creates and validates them."""
import os
import re
import sqlite3
import sys

wordnet, target = sys.argv[1:3]
if os.path.exists(target):
    sys.exit(0)
POS_FILES = ('noun', 'verb', 'adj', 'adv')
POS_NUMBER = {'n': 1, 'v': 2, 'a': 3, 's': 3, 'r': 4}

synsets, samples, lexids = [], [], {}
for name in POS_FILES:
    for line in open(os.path.join(wordnet, 'data.' + name), encoding='utf-8'):
        if line.startswith(' '):
            continue
        head, gloss = line.split(' | ', 1)
        fields = head.split()
        offset, lexdomain, pos = fields[0], int(fields[1]), fields[2]
        synsetid = POS_NUMBER[pos] * 100000000 + int(offset)
        for i in range(int(fields[3], 16)):
            lemma = re.sub(r'\(.*\)$', '', fields[4 + 2 * i]).replace('_', ' ').lower()
            lexids[(lemma, synsetid)] = int(fields[5 + 2 * i], 16)
        gloss = gloss.strip()
        quote = gloss.find('"')
        definition = gloss[:quote].rstrip('; ') if quote >= 0 else gloss
        synsets.append((synsetid, pos, lexdomain, definition))
        for n, sample in enumerate(re.findall(r'"([^"]+)"', gloss[quote:] if quote >= 0 else '')):
            samples.append((synsetid, n + 1, sample))

senses = {}
for name in POS_FILES:
    for line in open(os.path.join(wordnet, 'index.' + name), encoding='utf-8'):
        if line.startswith(' '):
            continue
        fields = line.split()
        lemma, pos, count = fields[0].replace('_', ' '), fields[1], int(fields[2])
        offsets = fields[-count:]
        for number, offset in enumerate(offsets):
            synsetid = POS_NUMBER[pos] * 100000000 + int(offset)
            senses.setdefault(lemma, []).append((synsetid, number + 1, lexids.get((lemma, synsetid), 0)))

db = sqlite3.connect(target + '.tmp')
db.executescript('''
CREATE TABLE IF NOT EXISTS `morphmaps` (`wordid` INTEGER NOT NULL, `pos` TEXT NOT NULL, `morphid` INTEGER NOT NULL, PRIMARY KEY(`morphid`, `pos`, `wordid`));
CREATE TABLE IF NOT EXISTS `morphs` (`morphid` INTEGER NOT NULL, `morph` TEXT NOT NULL, PRIMARY KEY(`morphid`));
CREATE TABLE IF NOT EXISTS `samples` (`synsetid` INTEGER NOT NULL, `sampleid` INTEGER NOT NULL, `sample` TEXT NOT NULL, PRIMARY KEY(`synsetid`, `sampleid`));
CREATE TABLE IF NOT EXISTS `senses` (`wordid` INTEGER NOT NULL, `casedwordid` INTEGER, `synsetid` INTEGER NOT NULL, `senseid` INTEGER, `sensenum` INTEGER NOT NULL, `lexid` INTEGER NOT NULL, `tagcount` INTEGER, `sensekey` TEXT, PRIMARY KEY(`wordid`, `synsetid`));
CREATE TABLE IF NOT EXISTS `synsets` (`synsetid` INTEGER NOT NULL, `pos` TEXT NOT NULL, `lexdomainid` INTEGER NOT NULL, `definition` TEXT, PRIMARY KEY(`synsetid`));
CREATE TABLE IF NOT EXISTS `words` (`wordid` INTEGER NOT NULL, `lemma` TEXT NOT NULL, PRIMARY KEY(`wordid`));
CREATE TABLE IF NOT EXISTS `starred` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordid` INTEGER NOT NULL, `synsetid` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordid` INTEGER NOT NULL);
''')
db.executemany('INSERT INTO synsets VALUES (?, ?, ?, ?)', synsets)
db.executemany('INSERT INTO samples VALUES (?, ?, ?)', samples)
for wordid, lemma in enumerate(sorted(senses), 1):
    db.execute('INSERT INTO words VALUES (?, ?)', (wordid, lemma))
    db.executemany('INSERT INTO senses (wordid, synsetid, sensenum, lexid) VALUES (?, ?, ?, ?)',
                   [(wordid,) + sense for sense in senses[lemma]])
db.execute('PRAGMA user_version = 1')
db.commit()
db.execute('VACUUM')
db.close()
os.replace(target + '.tmp', target)
