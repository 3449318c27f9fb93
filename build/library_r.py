"""Writes each AAR's R class: the symbols its R.txt names, with the ids aapt gave the app."""
import os
import re
import sys

app_txt, aar_dir, out = sys.argv[1:4]
ids = {}
for line in open(app_txt):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    ids[(typ, name)] = (kind, value)

packages = {}
for aar in sorted(os.listdir(aar_dir)):
    txt = os.path.join(aar_dir, aar, 'R.txt')
    if not os.path.isfile(txt) or os.path.getsize(txt) == 0:
        continue
    manifest = open(os.path.join(aar_dir, aar, 'AndroidManifest.xml')).read()
    types = packages.setdefault(re.search(r'package="([^"]+)"', manifest).group(1), {})
    for line in open(txt):
        _, typ, name, _ = line.rstrip('\n').split(' ', 3)
        if (typ, name) in ids:
            types.setdefault(typ, {})[name] = ids[(typ, name)]

for package, types in packages.items():
    folder = os.path.join(out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for typ, rows in sorted(types.items()):
            f.write('  public static final class %s {\n' % typ)
            for name, (kind, value) in sorted(rows.items()):
                f.write('    public static final %s %s = %s;\n' % (kind, name, value))
            f.write('  }\n')
        f.write('}\n')
